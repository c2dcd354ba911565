/*
 * Maps playback times to byte offsets in the WAV data region, treating it as a run of equal-sized
 * blocks. The block count comes from the data span divided by the header's blockAlignment. Each
 * block covers blockSize frames, so a block's start time is blockSize * index * 1e6 / frameRateHz.
 */
package audio.wav;

import media.SeekPosition;
import media.SeekTable;

import common.CommonUtil;

public final class WavSeekMap implements SeekTable {
    public final WavHeader header;
    public final int blockSize;
    public final long dataStartPosition;
    public final long blockCount;
    public final long durationUs;

    public WavSeekMap(WavHeader wavHeader, int blockSize, long dataStartPosition, long dataEndPosition) {
        this.header = wavHeader;
        this.blockSize = blockSize;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a trailing partial block.
        this.blockCount = (dataEndPosition - dataStartPosition) / ((long) wavHeader.blockAlignment);
        this.durationUs = blockIndexToUs(this.blockCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekTable.Points getSeekPoints(long timeUs) {
        // The block index is frameRateHz * timeUs / (blockSize * 1e6), clamped to the last block;
        // with 44100 Hz, blockSize 1 and 1,000,000 us this gives block 44100.
        long blockIndex = CommonUtil.clamp((((long) this.header.frameRateHz) * timeUs) / (((long) this.blockSize) * 1000000), 0, this.blockCount - 1);
        long blockAlignment = this.dataStartPosition + (((long) this.header.blockAlignment) * blockIndex);
        long blockIndexToUs = blockIndexToUs(blockIndex);
        SeekPosition seekPoint = new SeekPosition(blockIndexToUs, blockAlignment);
        // When the target falls inside a block, the following block is returned as the second
        // point so the caller has points on both sides; an exact hit or the last block yields one
        // point twice.
        if (blockIndexToUs < timeUs && blockIndex != this.blockCount - 1) {
            long nextBlockIndex = blockIndex + 1;
            return new SeekTable.Points(seekPoint, new SeekPosition(blockIndexToUs(nextBlockIndex), this.dataStartPosition + (((long) this.header.blockAlignment) * nextBlockIndex)));
        }
        return new SeekTable.Points(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    /**
     * For example, blockSize 1 at 44100 Hz maps block 44100 to 1,000,000 us.
     */
    public final long blockIndexToUs(long blockIndex) {
        return CommonUtil.scale(((long) this.blockSize) * blockIndex, 1000000, (long) this.header.frameRateHz);
    }
}
