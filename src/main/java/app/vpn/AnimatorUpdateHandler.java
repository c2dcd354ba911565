/*
 * Dispatches a ValueAnimator's per-frame updates to one of several view targets, chosen by an
 * integer type fixed at construction, so one listener class serves count text, a time bar scrubber
 * and two fading views. The target is held as Object and cast on every frame, so the type and the
 * target must match or a ClassCastException is thrown.
 */
package app.vpn;

import android.animation.ValueAnimator;

import com.free.vpn.utils.CountAnimationTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.Objects;

import widget.FadingItem;
import widget.FadingOverlay;
import widget.FadingPanel;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 drives the count text, 1 scales the scrubber and 2 fades a FadingItem; any other
        // value, negatives included, is treated as a FadingPanel.
        switch (this.type) {
            case 0:
                CountAnimationTextView.updateFromAnimator((CountAnimationTextView) this.target, valueAnimator);
                return;
            case 1:
                DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
                Objects.requireNonNull(timeBar);
                // The animator must produce Float values here, and the unboxed value becomes the
                // scrubber's scale.
                timeBar.scrubberScale = (Float) valueAnimator.getAnimatedValue();
                // Only the seek bounds are invalidated, so the redraw covers just the bar area
                // rather than the whole view.
                timeBar.invalidate(timeBar.seekBounds);
                return;
            case 2:
                FadingOverlay overlayView = (FadingItem) this.target;
                Objects.requireNonNull(overlayView);
                overlayView.fadeView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                FadingOverlay overlayView2 = (FadingPanel) this.target;
                Objects.requireNonNull(overlayView2);
                overlayView2.fadeView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
