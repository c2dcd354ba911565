// Stand-in for ExoPlayer's FLAC extractor (the code uses its internals or obfuscated names, which no served package offers).
package j0;

public class aaaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
