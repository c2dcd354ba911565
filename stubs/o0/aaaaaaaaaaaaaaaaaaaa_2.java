// Stand-in for ExoPlayer's fragmented MP4 extractor (the code uses its internals or obfuscated names, which no served package offers).
package o0;

public class aaaaaaaaaaaaaaaaaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {
    public final int flags;

    public aaaaaaaaaaaaaaaaaaaa_2(int flags) {
        this.flags = flags;
    }
}
