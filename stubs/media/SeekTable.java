// Stand-in for ExoPlayer's SeekMap (the code uses its internals or obfuscated names, which no served package offers): maps a time to seek points.
package media;

public interface SeekTable {
    boolean isSeekable();

    Points getSeekPoints(long timeUs);

    long getDurationUs();

    /** The seek points around a time; both are the same point when it is exact. */
    final class Points {
        public final SeekPosition first;
        public final SeekPosition second;

        public Points(SeekPosition first, SeekPosition second) {
            this.first = first;
            this.second = second;
        }
    }
}
