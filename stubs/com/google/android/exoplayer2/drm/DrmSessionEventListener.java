// Stand-in for ExoPlayer's DrmSessionEventListener (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): its event dispatcher, with two
// of its events under the names the merged code gives them.
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
    interface EventDispatcher {
        void aaaaa();

        void aaaaaaa();
    }
}
