/*
 * Robolectric tests for three information screens. The log screen lists VpnStatus entries newest
 * first and switches to an empty animation once cleared. The policy and terms screens load a
 * bundled asset page in a web view whose force-dark setting follows the app's night mode. The
 * usage screen shows day and total counters from Counters and resets them through a confirm
 * dialog. Each test seeds shared global state (the log buffer, the night mode or the counters)
 * before building the activity, because the screens read that state during setup.
 */
package com.free.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.free.vpn.R;

import de.blinkt.openvpn.core.VpnStatus;
import decoder.StringDecoder;
import storage.Counters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Reads a TextView's current text as a String; the cast throws ClassCastException if the id
     * names some other kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void logsShowNewestFirstAndClearShowsTheEmptyAnimation() {
        // The log buffer is global and outlives each test, so it is emptied first; an empty buffer
        // must show the animation and hide the text.
        VpnStatus.clearLog();
        LogsActivity empty = Robolectric.setupActivity(LogsActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.lav_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.tv_logs).getVisibility());

        VpnStatus.logInfo("first");
        VpnStatus.logInfo("second");
        // A fresh activity is built because the screen reads the buffer during setup; "first" then
        // "second" were logged, so the text lists them in reverse order, each ending in a newline.
        LogsActivity logs = Robolectric.setupActivity(LogsActivity.class);
        assertEquals("second\nfirst\n", text(logs, R.id.tv_logs));
        assertEquals(View.GONE, logs.findViewById(R.id.lav_empty).getVisibility());

        // Clear empties the shared buffer itself, not only the view, and flips both views back to
        // the empty state.
        logs.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, VpnStatus.getlogbuffer().length);
        assertEquals(View.VISIBLE, logs.findViewById(R.id.lav_empty).getVisibility());
        assertEquals(View.GONE, logs.findViewById(R.id.tv_logs).getVisibility());
    }

    @Test
    public void policyAndTermsLoadTheirPageWithForceDarkFollowingNightMode() throws Exception {
        // Earlier tests' AppCompat delegates are dropped, so changing the default night mode below
        // has no old activity to recreate.
        MainActivityTest.forgetEarlierScreens();
        Object[][] pages = {
            {PrivacyPolicyActivity.class, "file:///android_asset/h_privacy_policy.html"},
            {TermsOfServicesActivity.class, "file:///android_asset/h_terms_of_services.html"}};
        for (Object[] page : pages) {
            // 2 and 1 are AppCompatDelegate.MODE_NIGHT_YES and MODE_NIGHT_NO.
            for (int night : new int[] {2, 1}) {
                // the app's own night mode (the dark-mode switch), which the start applies
                AppCompatDelegate.setDefaultNightMode(night);
                @SuppressWarnings("unchecked")
                ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) page[0]).setup();
                Activity a = screen.get();
                WebView web = a.findViewById(R.id.wv_privacy_policy);
                WebSettings settings = web.getSettings();
                assertEquals(page[1], shadowOf(web).getLastLoadedUrl());
                assertTrue(settings.getJavaScriptEnabled() && settings.getAllowFileAccess());
                // Night yes (2) must give WebSettings.FORCE_DARK_ON (2), and night no (1) must
                // give FORCE_DARK_OFF (0).
                assertEquals(night == 2 ? 2 : 0, settings.getForceDark());
                // Each screen is destroyed before the next mode is set, so no live activity
                // remains when the night mode changes.
                screen.pause().stop().destroy();
            }
        }
    }

    @Test
    public void usageShowsTheCountersAndOkClearsThemWhileCancelOnlyCloses() {
        // The day key joins today's date, formatted in English with a pattern from StringDecoder,
        // and a fixed suffix; it must match the key the screen builds, or the seeded 3 would not
        // appear.
        String day = new SimpleDateFormat(StringDecoder.decode(-614058595532L), Locale.ENGLISH).format(new Date())
                + StringDecoder.decode(-1743634994380L);
        String total = StringDecoder.decode(-1799469569228L);
        Counters.instance.putLong(day, 3);
        Counters.instance.putLong(total, 7);

        ActivityController<UsageActivity> controller = Robolectric.buildActivity(UsageActivity.class).setup();
        UsageActivity usage = controller.get();
        // Expected labels are formatted from the same string resources with the seeded longs, so
        // the check holds whatever the resource wording is.
        assertEquals(usage.getString(R.string.usage_today, 3L), text(usage, R.id.tv_usage_today));
        assertEquals(usage.getString(R.string.usage_total, 7L), text(usage, R.id.tv_usage_total));

        usage.findViewById(R.id.tv_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(usage.getString(R.string.usage_clear_title),
                ((TextView) dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.textView_title)).getText().toString());
        // Cancel only dismisses the dialog, so the total stays at 7.
        dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(7, Counters.instance.getLong(total));

        usage.findViewById(R.id.tv_clear).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        // The positive button's effect is posted, so the main looper is drained before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, Counters.instance.getLong(day) + Counters.instance.getLong(total));
        // Confirming also recreates the screen: the controller now holds a new instance, and its
        // total label shows 0.
        UsageActivity recreated = controller.get();
        assertTrue(recreated != usage);
        assertEquals(usage.getString(R.string.usage_total, 0L), text(recreated, R.id.tv_usage_total));
    }
}
