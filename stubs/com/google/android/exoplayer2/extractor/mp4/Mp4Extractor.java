// Stand-in for ExoPlayer's MP4 extractor (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency).
package com.google.android.exoplayer2.extractor.mp4;

import com.google.android.exoplayer2.extractor.Extractor;

public class Mp4Extractor implements Extractor {}
