// Stand-in for ExoPlayer's AC-3 extractor (the code uses its internals or obfuscated names, which no served package offers).
package q0;

public class aaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
