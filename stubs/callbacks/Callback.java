// Stand-in for an ExoPlayer callback interface (the code uses its internals or obfuscated names, which no served package offers) with no member left in use.
package callbacks;

public interface Callback {
}
