// Stand-in for ExoPlayer's ADTS extractor (the code uses its internals or obfuscated names, which no served package offers).
package q0;

public class aaaaaaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
