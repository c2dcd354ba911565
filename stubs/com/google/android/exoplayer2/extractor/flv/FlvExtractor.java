// Stand-in for ExoPlayer's FLV extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.flv;

import com.google.android.exoplayer2.extractor.Extractor;

public class FlvExtractor implements Extractor {}
