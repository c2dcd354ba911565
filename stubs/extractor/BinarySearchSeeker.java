// Stand-in for ExoPlayer's BinarySearchSeeker (the code uses its internals or obfuscated names, which no served package offers): its time converter.
package extractor;

public final class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long toTargetTime(long timeUs);
    }
}
