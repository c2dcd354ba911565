// Stand-in for ExoPlayer's SeekPoint (the code uses its internals or obfuscated names, which no served package offers): a time and its byte position.
package media;

public final class SeekPosition {
    public final long timeUs;
    public final long position;

    public SeekPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
