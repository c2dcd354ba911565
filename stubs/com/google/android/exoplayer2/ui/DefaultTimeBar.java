// Stand-in for ExoPlayer's DefaultTimeBar (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): a view with a scrubber scale and seek bounds.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {
    public float scrubberScale;
    public final Rect seekBounds = new Rect();

    public DefaultTimeBar(Context context) {
        super(context);
    }
}
