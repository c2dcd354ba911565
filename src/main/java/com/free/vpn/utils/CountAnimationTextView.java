package com.free.vpn.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.vpn.AnimatorUpdateHandler;
import app.vpn.CountAnimatorListener;

/**
 * A TextView that counts from one number to another: callers set countAnimator's int values and
 * start it; each frame shows the animated value, and isAnimating is true while it runs.
 */
public class CountAnimationTextView extends TextView {
    public ValueAnimator countAnimator;
    public boolean isAnimating;

    public CountAnimationTextView(Context context) {
        super(context);
        setupAnimator();
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimator();
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimator();
    }

    private void setupAnimator() {
        countAnimator = new ValueAnimator();
        countAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 0));
        countAnimator.addListener(new CountAnimatorListener(this));
    }

    /** Shows the animator's current int value. */
    public static void updateFromAnimator(CountAnimationTextView view, ValueAnimator animator) {
        view.setText(String.valueOf((int) (Integer) animator.getAnimatedValue()));
    }
}
