// Stand-in for ExoPlayer's AMR extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.amr;

import com.google.android.exoplayer2.extractor.Extractor;

public class AmrExtractor implements Extractor {}
