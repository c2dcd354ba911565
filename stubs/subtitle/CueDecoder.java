// Stand-in for ExoPlayer's Cea708Decoder (the code uses its internals or obfuscated names, which no served package offers): its cue info.
package subtitle;

public final class CueDecoder {
    public static final class CueInfo {
        public final int priority;

        public CueInfo(int priority) {
            this.priority = priority;
        }
    }
}
