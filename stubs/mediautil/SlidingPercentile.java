// Stand-in for ExoPlayer's SlidingPercentile (the code uses its internals or obfuscated names, which no served package offers): its sample.
package mediautil;

public final class SlidingPercentile {
    public static final class Sample {
        public final int index;

        public Sample(int index) {
            this.index = index;
        }
    }
}
