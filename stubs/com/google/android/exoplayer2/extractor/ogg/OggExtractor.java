// Stand-in for ExoPlayer's Ogg extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.extractor.Extractor;

public class OggExtractor implements Extractor {}
