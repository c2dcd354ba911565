// Stand-in for ExoPlayer's MP4 extractor (the code uses its internals or obfuscated names, which no served package offers).
package o0;

public class aaaaaaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
