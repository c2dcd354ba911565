// Stand-in for ExoPlayer's DrmSessionManager (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): its session reference.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
    interface DrmSessionReference {
        void release();
    }
}
