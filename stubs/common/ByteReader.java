// Stand-in for ExoPlayer's ParsableByteArray (the code uses its internals or obfuscated names, which no served package offers): reads numbers from a byte array at a moving position.
package common;

public class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Reads 4 bytes, big-endian. */
    public int readInt() {
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    /** Reads 2 bytes, little-endian. */
    public int readUnsignedShortLE() {
        return (data[position++] & 0xFF) | (data[position++] & 0xFF) << 8;
    }

    /** Reads 4 bytes, little-endian, as an unsigned value. */
    public long readUnsignedIntLE() {
        return (readUnsignedShortLE() | (long) readUnsignedShortLE() << 16) & 0xFFFFFFFFL;
    }

    /** Like readUnsignedIntLE; throws IllegalStateException when the value does not fit an int. */
    public int readUnsignedIntLEAsInt() {
        long value = readUnsignedIntLE();
        Checks.checkState(value <= Integer.MAX_VALUE);
        return (int) value;
    }
}
