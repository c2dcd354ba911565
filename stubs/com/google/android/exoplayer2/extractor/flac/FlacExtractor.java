// Stand-in for ExoPlayer's FLAC extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.flac;

import com.google.android.exoplayer2.extractor.Extractor;

public class FlacExtractor implements Extractor {}
