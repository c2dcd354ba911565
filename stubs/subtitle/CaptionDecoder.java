// Stand-in for ExoPlayer's CeaDecoder (the code uses its internals or obfuscated names, which no served package offers): a pool of output buffers that come back to it on release.
package subtitle;

import app.speedtest.MultiEventListener;

import decoder.OutputBuffer;

import java.util.ArrayDeque;

public class CaptionDecoder {
    public static final class CaptionOutputBuffer extends OutputBuffer {
        public int flags;
        public Object subtitle;

        public CaptionOutputBuffer(Owner owner) {
            super(owner);
        }
    }

    public final ArrayDeque<CaptionOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public CaptionDecoder(int bufferCount) {
        for (int i = 0; i < bufferCount; i++) {
            availableOutputBuffers.add(new CaptionOutputBuffer(new MultiEventListener(this)));
        }
    }

    /** Takes a buffer from the pool; null when none is free. */
    public CaptionOutputBuffer dequeueOutputBuffer() {
        return availableOutputBuffers.pollFirst();
    }
}
