// Stand-in for Firebase's LibraryVersionComponent (the code uses its internals or obfuscated names, which no served package offers): its version extractor.
package g4;

public final class aaaaaaaaaa_2 {
    public interface aaaaa_2 {
        String aaaaaaaa(Object context);
    }
}
