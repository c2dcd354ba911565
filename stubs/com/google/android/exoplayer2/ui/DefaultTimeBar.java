// Stand-in for ExoPlayer's DefaultTimeBar (the code uses its internals or obfuscated names, which no served package offers): a view with a scrubber scale and seek bounds.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {
    public static int xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx;

    public float scrubberScale;
    public final Rect seekBounds = new Rect();

    public DefaultTimeBar(Context context) {
        super(context);
    }
}
