// Stand-in for ExoPlayer's Matroska extractor (the code uses its internals or obfuscated names, which no served package offers).
package m0;

public class aaaaaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
