// Stand-in for ExoPlayer's Extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
