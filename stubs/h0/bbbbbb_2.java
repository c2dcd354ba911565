// Stand-in for an ExoPlayer extractor class (the code uses its internals or obfuscated names, which no served package offers) whose static field the code reads.
package h0;

public class bbbbbb_2 {
    public static int aaaaa;
}
