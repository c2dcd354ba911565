// Stand-in for ExoPlayer's ExtractorInput (the code uses its internals or obfuscated names, which no served package offers): the input a reader reads from.
package media;

import java.io.IOException;

public interface PeekableInput {
    /** Reads exactly length bytes into target at offset. */
    void readBytes(byte[] target, int offset, int length) throws IOException;

    void skipBytes(int length) throws IOException;
}
