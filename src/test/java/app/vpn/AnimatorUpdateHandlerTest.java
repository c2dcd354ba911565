/*
 * Checks that CountAnimationTextView shows its count animator's value as text. It also checks that
 * AnimatorUpdateHandler kinds 1, 2 and 3 put one animator's float into a DefaultTimeBar's scrubber
 * scale and into the alpha of the views held by a FadingItem and a FadingPanel.
 */
package app.vpn;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.free.vpn.utils.CountAnimationTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget.FadingItem;
import widget.FadingPanel;

@RunWith(RobolectricTestRunner.class)
public class AnimatorUpdateHandlerTest {
    @Test
    public void eachTypeAppliesTheAnimatedValue() {
        Context context = RuntimeEnvironment.getApplication();
        CountAnimationTextView count = new CountAnimationTextView(context, null);
        count.countAnimator.setIntValues(0, 42);
        // Jumping to the full duration delivers the end value, 42, without running the animation
        // in real time.
        count.countAnimator.setCurrentPlayTime(count.countAnimator.getDuration());
        assertEquals("42", count.getText().toString());

        DefaultTimeBar bar = new DefaultTimeBar(context);
        View icon = new View(context);
        View clear = new View(context);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f);
        animator.addUpdateListener(new AnimatorUpdateHandler(bar, 1));
        animator.addUpdateListener(new AnimatorUpdateHandler(new FadingItem(icon), 2));
        animator.addUpdateListener(new AnimatorUpdateHandler(new FadingPanel(clear, null), 3));
        // One animator drives all three handlers, so each ends on 0.5, the last value of the 1 to
        // 0.5 run.
        animator.setCurrentPlayTime(animator.getDuration());
        assertEquals(0.5f, bar.scrubberScale, 0f);
        assertEquals(0.5f, icon.getAlpha(), 0f);
        assertEquals(0.5f, clear.getAlpha(), 0f);
    }
}
