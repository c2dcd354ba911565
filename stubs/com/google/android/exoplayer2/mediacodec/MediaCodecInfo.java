// Stand-in for ExoPlayer's MediaCodecInfo (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): the codec name.
package com.google.android.exoplayer2.mediacodec;

public class MediaCodecInfo {
    public final String name;

    public MediaCodecInfo(String name) {
        this.name = name;
    }
}
