// Stand-in for ExoPlayer's util Consumer (the code uses its internals or obfuscated names, which no served package offers).
package mediautil;

public interface Consumer {
    void accept(Object value);
}
