// Stand-in for ExoPlayer's MP3 extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;

public class Mp3Extractor implements Extractor {
    public final int flags;

    public Mp3Extractor(int flags) {
        this.flags = flags;
    }
}
