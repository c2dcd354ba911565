// Stand-in for ExoPlayer's AMR extractor (the code uses its internals or obfuscated names, which no served package offers).
package i0;

public class aaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
