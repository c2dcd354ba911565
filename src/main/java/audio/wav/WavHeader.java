/*
 * Holds the format fields parsed from a WAV fmt chunk; all fields are final and set once by the
 * constructor.
 */
package audio.wav;

public final class WavHeader {
    public final int bitsPerSample;
    public final int blockAlignment;
    public final int formatType;
    public final int frameRateHz;
    /**
     * Bytes past the 16 standard fmt bytes; an empty array when there are none.
     */
    public final byte[] extraData;
    public final int numChannels;

    public WavHeader(int formatType, int numChannels, int frameRateHz, int blockAlignment, int bitsPerSample, byte[] extraData) {
        this.formatType = formatType;
        this.numChannels = numChannels;
        this.frameRateHz = frameRateHz;
        this.blockAlignment = blockAlignment;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
