// Stand-in for ExoPlayer's Assertions (the code uses its internals or obfuscated names, which no served package offers).
package common;

public final class Checks {
    private Checks() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
