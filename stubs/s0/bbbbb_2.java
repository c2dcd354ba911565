// Stand-in for ExoPlayer's MediaCodecInfo (the code uses its internals or obfuscated names, which no served package offers): the codec name.
package s0;

public class bbbbb_2 {
    public final String aaaaa;

    public bbbbb_2(String name) {
        this.aaaaa = name;
    }
}
