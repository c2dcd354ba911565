// Stand-in for ExoPlayer's AC-3 extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;

public class Ac3Extractor implements Extractor {}
