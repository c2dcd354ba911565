// Stand-in for ExoPlayer's ADTS extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;

public class AdtsExtractor implements Extractor {}
