// Stand-in for ExoPlayer's FlacStreamMetadata (the code uses its internals or obfuscated names, which no served package offers): sample rate and length of a stream.
package extractor;

import common.CommonUtil;

public class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The sample playing at timeUs, within the stream. */
    public long getSampleNumber(long timeUs) {
        return CommonUtil.clamp(timeUs * sampleRate / 1000000L, 0, totalSamples - 1);
    }
}
