// Stand-in for ExoPlayer's MediaCodecUtil (the code uses its internals or obfuscated names, which no served package offers): its codec score provider.
package s0;

import java.util.regex.Pattern;

public final class bbbbbbbbb_2 {
    public static Pattern aaaaa;

    public interface aaaaaaaaaa_2 {
        int aaaaaaaaa(Object codecInfo);
    }
}
