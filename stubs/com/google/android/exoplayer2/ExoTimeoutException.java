// Stand-in for ExoPlayer's ExoTimeoutException (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): a timeout of one player operation.
package com.google.android.exoplayer2;

public class ExoTimeoutException extends RuntimeException {
    /** The operation that timed out (1 = release). */
    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        super("Timed out, operation " + timeoutOperation);
        this.timeoutOperation = timeoutOperation;
    }
}
