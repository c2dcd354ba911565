/*
 * Builds WAV headers in memory and feeds them to WavHeaderReader through a PeekableInput over a
 * ByteBuffer; WavSeekMap is built directly from a WavHeader. The tests check that the format chunk
 * is found after an unrelated chunk and that other container ids give null. They also check that a
 * too-short format chunk throws and that a seek time maps to the blocks around it.
 */
package audio.wav;

import static org.junit.Assert.*;

import media.PeekableInput;
import media.SeekTable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WavHeaderReaderTest {
    private static PeekableInput input(ByteBuffer bytes) {
        // Rewinding lets the filled buffer be read from its first byte.
        bytes.rewind();
        return new PeekableInput() {
            @Override public void readBytes(byte[] target, int offset, int length) {
                bytes.get(target, offset, length);
            }
            @Override public void skipBytes(int length) {
                bytes.position(bytes.position() + length);
            }
        };
    }

    /**
     * Fills exactly 50 bytes: a 12-byte RIFF header, a LIST chunk of 8 header and 4 data bytes, an
     * 8-byte fmt header, 16 bytes of format fields and 2 extra bytes. fmtSize changes only the
     * stated chunk size.
     */
    private static ByteBuffer wav(String riff, String wave, int fmtSize) {
        ByteBuffer b = ByteBuffer.allocate(50).order(ByteOrder.LITTLE_ENDIAN);
        b.put(riff.getBytes()).putInt(42).put(wave.getBytes()).put("LIST".getBytes()).putInt(4).putInt(0);
        b.put("fmt ".getBytes()).putInt(fmtSize).putShort((short) 1).putShort((short) 2).putInt(44100)
                .putInt(176400).putShort((short) 4).putShort((short) 16).put(new byte[] {7, 9});
        return b;
    }

    @Test
    public void readsTheFormatAfterOtherChunks() throws IOException {
        WavHeader header = WavHeaderReader.read(input(wav("RIFF", "WAVE", 18)));
        assertEquals(1, header.formatType);
        assertEquals(2, header.numChannels);
        assertEquals(44100, header.frameRateHz);
        assertEquals(4, header.blockAlignment);
        assertEquals(16, header.bitsPerSample);
        assertArrayEquals(new byte[] {7, 9}, header.extraData);
    }

    @Test
    public void rejectsOtherFilesAndShortFormatChunks() throws IOException {
        assertNull(WavHeaderReader.read(input(wav("RIFX", "WAVE", 18))));
        assertNull(WavHeaderReader.read(input(wav("RIFF", "AVI ", 18))));
        // A stated size of 8, below the 16 bytes the fixed format fields take, is expected to
        // throw.
        assertThrows(IllegalStateException.class, () -> WavHeaderReader.read(input(wav("RIFF", "WAVE", 8))));
    }

    @Test
    public void seekMapFindsTheBlocksAroundATime() {
        // 8000 mono 16-bit frames a second, one second of data after a 44-byte header
        WavSeekMap map = new WavSeekMap(new WavHeader(1, 1, 8000, 2, 16, new byte[0]), 1, 44, 44 + 16000);
        // 16,000 bytes at 2 bytes a frame is 8,000 frames, which is one second at 8,000 Hz.
        assertEquals(1_000_000, map.getDurationUs());
        // 500,100 us falls in frame 4,000 (500,100 × 8,000 / 1,000,000, rounded down), which
        // starts at 500,000 us. The next frame, 4,001, starts at 500,125 us and lies 4,001 × 2 =
        // 8,002 bytes into the data.
        SeekTable.Points between = map.getSeekPoints(500_100);
        assertEquals(500_000, between.first.timeUs);
        assertEquals(500_125, between.second.timeUs);
        assertEquals(44 + 8002, between.second.position);
        // Past the end, both points clamp to the last block, frame 7,999, at 44 + 15,998.
        SeekTable.Points pastEnd = map.getSeekPoints(5_000_000);
        assertEquals(44 + 15998, pastEnd.first.position);
        assertEquals(pastEnd.first, pastEnd.second);
    }
}
