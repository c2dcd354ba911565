// Stand-in for ExoPlayer's util Consumer (the code uses its internals or obfuscated names, which no served package offers).
package s1;

public interface aaaaaaaaa_2 {
    void accept(Object value);
}
