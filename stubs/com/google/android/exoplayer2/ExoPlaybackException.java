// Stand-in for ExoPlayer's ExoPlaybackException (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): a playback error with its cause and error code.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public final int errorCode;

    public ExoPlaybackException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    /** An error for an unexpected runtime exception. */
    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException(cause, errorCode);
    }
}
