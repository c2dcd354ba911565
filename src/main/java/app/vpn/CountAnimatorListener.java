/*
 * Keeps a CountAnimationTextView's isAnimating flag in step with an animator's lifecycle, setting
 * it true on start and false on end.
 */
package app.vpn;

import android.animation.Animator;

import com.free.vpn.utils.CountAnimationTextView;

public final class CountAnimatorListener implements Animator.AnimatorListener {
    public final CountAnimationTextView view;

    public CountAnimatorListener(CountAnimationTextView view) {
        this.view = view;
    }

    /**
     * Nothing is needed on cancel, because Animator calls onAnimationEnd after a cancel, which
     * clears the flag anyway.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.view.isAnimating = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.view.isAnimating = true;
    }
}
