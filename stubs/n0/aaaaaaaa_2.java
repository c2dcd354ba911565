// Stand-in for ExoPlayer's MP3 extractor (the code uses its internals or obfuscated names, which no served package offers).
package n0;

import app.speedtest.MediaFeatureHandler;

public class aaaaaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {
    /** The ID3 frames the extractor needs. */
    public static final MediaFeatureHandler bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb = new MediaFeatureHandler(0);

    public final int flags;

    public aaaaaaaa_2(int flags) {
        this.flags = flags;
    }
}
