// Stand-in for ExoPlayer's Util (the code uses its internals or obfuscated names, which no served package offers): clamping and overflow-safe scaling.
package common;

public final class CommonUtil {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private CommonUtil() {}

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** value * multiplier / divisor, without overflowing where one divides the other. */
    public static long scale(long value, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return value / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return value * (multiplier / divisor);
        }
        return (long) (value * ((double) multiplier / divisor));
    }
}
