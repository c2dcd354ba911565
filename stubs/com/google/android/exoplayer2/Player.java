// Stand-in for ExoPlayer's Player (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): the player listener interface.
package com.google.android.exoplayer2;

public interface Player {
    interface EventListener {
        void onSeekProcessed();

        void onPlayerError(ExoPlaybackException error);
    }
}
