// Stand-in for ExoPlayer's Extractor (the code uses its internals or obfuscated names, which no served package offers).
package h0;

public interface aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {
}
