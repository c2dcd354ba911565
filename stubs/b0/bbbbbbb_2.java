// Stand-in for ExoPlayer's ExoPlaybackException (the code uses its internals or obfuscated names, which no served package offers): a playback error with its cause and error code.
package b0;

public class bbbbbbb_2 extends Exception {
    public final int errorCode;

    public bbbbbbb_2(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    /** An error for an unexpected runtime exception. */
    public static bbbbbbb_2 aaaaaa(RuntimeException cause, int errorCode) {
        return new bbbbbbb_2(cause, errorCode);
    }
}
