/*
 * Parses the header of a RIFF/WAVE stream up to and including the fmt chunk and returns it as a
 * WavHeader. It reads the RIFF chunk header and form type, then skips whole chunks until fmt is
 * found. It decodes the 16 standard fmt bytes and copies any remaining bytes of that chunk as
 * extra data. A null result means the stream is not RIFF/WAVE. A 16-byte ByteReader is reused as
 * scratch for every fixed-size read and rewound each time.
 */
package audio.wav;

import android.util.Log;

import media.PeekableInput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import common.ByteReader;
import common.Checks;
import common.CommonUtil;

public final class WavHeaderReader {
    public static final class ChunkHeader {
        public final int chunkId;
        public final long chunkSize;

        public ChunkHeader(int chunkId, long chunkSize) {
            this.chunkId = chunkId;
            this.chunkSize = chunkSize;
        }

        /**
         * Reads the 8-byte chunk header: the id is read with readInt and the size as an unsigned
         * little-endian 32-bit value, so sizes up to 4 GiB stay positive in the long.
         */
        public static ChunkHeader readChunkHeader(PeekableInput input, ByteReader scratch) throws IOException {
            input.readBytes(scratch.data, 0, 8);
            scratch.setPosition(0);
            int chunkId = scratch.readInt();
            long chunkSize = scratch.readUnsignedIntLE();
            return new ChunkHeader(chunkId, chunkSize);
        }
    }

    public static WavHeader read(PeekableInput input) throws IOException {
        Objects.requireNonNull(input);
        ByteReader scratch = new ByteReader(16);
        // "RIFF"
        if (ChunkHeader.readChunkHeader(input, scratch).chunkId != 1380533830) {
            return null;
        }
        input.readBytes(scratch.data, 0, 4);
        scratch.setPosition(0);
        int riffFormat = scratch.readInt();
        // "WAVE"
        if (riffFormat != 1463899717) {
            Log.e("WavHeaderReader", "Unsupported RIFF format: " + riffFormat);
            return null;
        }
        ChunkHeader readChunkHeader = ChunkHeader.readChunkHeader(input, scratch);
        // Skip chunks until the "fmt " chunk
        while (readChunkHeader.chunkId != 1718449184) {
            // The long size is cast to int here, so it must fit in int.
            input.skipBytes((int) readChunkHeader.chunkSize);
            readChunkHeader = ChunkHeader.readChunkHeader(input, scratch);
        }
        // A fmt chunk shorter than 16 bytes cannot hold the fixed fields and fails this check.
        Checks.checkState(readChunkHeader.chunkSize >= 16);
        input.readBytes(scratch.data, 0, 16);
        scratch.setPosition(0);
        int formatType = scratch.readUnsignedShortLE();
        int numChannels = scratch.readUnsignedShortLE();
        int frameRateHz = scratch.readUnsignedIntLEAsInt();
        // Average bytes per second, not needed
        scratch.readUnsignedIntLEAsInt();
        int blockAlignment = scratch.readUnsignedShortLE();
        int bitsPerSample = scratch.readUnsignedShortLE();
        // For example, a chunkSize of 18 leaves 2 extra bytes.
        long extraDataSize = readChunkHeader.chunkSize - 16;
        Checks.checkState(extraDataSize <= Integer.MAX_VALUE);
        byte[] extraData;
        if (extraDataSize > 0) {
            extraData = readExtraData(input, (int) extraDataSize);
        } else {
            extraData = CommonUtil.EMPTY_BYTE_ARRAY;
        }
        return new WavHeader(formatType, numChannels, frameRateHz, blockAlignment, bitsPerSample, extraData);
    }

    /**
     * Copies in pieces of at most 4096 bytes, so a large length never needs one big temporary
     * buffer. For example, 10000 is read as 4096, 4096 and 1808.
     */
    private static byte[] readExtraData(PeekableInput input, int length) throws IOException {
        byte[] buffer = new byte[Math.min(length, 4096)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length);
        int remaining = length;
        while (remaining > 0) {
            int count = Math.min(remaining, buffer.length);
            input.readBytes(buffer, 0, count);
            out.write(buffer, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }
}
