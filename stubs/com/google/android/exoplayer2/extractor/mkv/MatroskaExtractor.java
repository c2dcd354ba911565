// Stand-in for ExoPlayer's Matroska extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.mkv;

import com.google.android.exoplayer2.extractor.Extractor;

public class MatroskaExtractor implements Extractor {}
