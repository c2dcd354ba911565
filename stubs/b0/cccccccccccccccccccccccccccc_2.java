// Stand-in for ExoPlayer's ExoTimeoutException (the code uses its internals or obfuscated names, which no served package offers): a timeout of one player operation.
package b0;

public class cccccccccccccccccccccccccccc_2 extends RuntimeException {
    /** The operation that timed out (1 = release). */
    public final int timeoutOperation;

    public cccccccccccccccccccccccccccc_2(int timeoutOperation) {
        super("Timed out, operation " + timeoutOperation);
        this.timeoutOperation = timeoutOperation;
    }
}
