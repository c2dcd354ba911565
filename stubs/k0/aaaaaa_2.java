// Stand-in for ExoPlayer's FLV extractor (the code uses its internals or obfuscated names, which no served package offers).
package k0;

public class aaaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
