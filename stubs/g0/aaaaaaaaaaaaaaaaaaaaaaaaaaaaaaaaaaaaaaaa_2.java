// Stand-in for ExoPlayer's Id3Decoder (the code uses its internals or obfuscated names, which no served package offers): its frame predicate.
package g0;

public interface aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {
    interface aaaaaa_2 {
        boolean aaaaaaa(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
