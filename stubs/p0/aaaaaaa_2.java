// Stand-in for ExoPlayer's Ogg extractor (the code uses its internals or obfuscated names, which no served package offers).
package p0;

public class aaaaaaa_2 implements h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {}
