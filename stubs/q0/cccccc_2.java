// Stand-in for ExoPlayer's TS extractor (the code uses its internals or obfuscated names, which no served package offers).
package q0;

public class cccccc_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
