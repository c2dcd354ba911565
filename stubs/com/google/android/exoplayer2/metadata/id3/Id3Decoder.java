// Stand-in for ExoPlayer's Id3Decoder (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): its frame predicate.
package com.google.android.exoplayer2.metadata.id3;

public interface Id3Decoder {
    interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
