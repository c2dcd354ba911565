// Stand-in for ExoPlayer's track selection (the code uses its internals or obfuscated names, which no served package offers): a track and its format's bitrate.
package selection;

public final class TrackSelector {
    public static final class Format {
        public final int bitrate;

        public Format(int bitrate) {
            this.bitrate = bitrate;
        }
    }

    public static final class TrackInfo {
        public final Format format;

        public TrackInfo(Format format) {
            this.format = format;
        }
    }
}
