// Stand-in for an ExoPlayer DRM class (the code uses its internals or obfuscated names, which no served package offers) whose static field the code reads.
package g0;

public class aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {
    public static int aaaaa;
}
