// Stand-in for ExoPlayer's AudioAttributes (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): the content type.
package com.google.android.exoplayer2.audio;

public class AudioAttributes {
    /** Content type; 1 is speech. */
    public int contentType;
}
