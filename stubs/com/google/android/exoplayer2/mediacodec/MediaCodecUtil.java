// Stand-in for ExoPlayer's MediaCodecUtil (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): its codec score provider.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }
}
