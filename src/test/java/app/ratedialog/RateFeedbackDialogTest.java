/*
 * Drives RateDialogFragment and FeedbackDialogFragment inside a real LogsActivity under
 * Robolectric, passing the share_link string to both. The tests set star ratings and perform
 * button clicks, then read the started intents and whether each dialog is still showing. Five
 * stars should open a store listing, a lower rating should open the feedback dialog with that
 * rating, and feedback should go out as an email intent.
 */
package app.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.free.vpn.R;
import com.free.vpn.activity.LogsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RateFeedbackDialogTest {

    /**
     * A field initializer, so JUnit's fresh test instance per method gives each test its own
     * activity and fragment manager.
     */
    private final LogsActivity host = Robolectric.setupActivity(LogsActivity.class);

    private RateDialogFragment showRate() {
        RateDialogFragment rate = new RateDialogFragment(host.getString(R.string.share_link));
        show(rate, "rating");
        return rate;
    }

    /**
     * Executing pending transactions and idling the main looper makes the dialog's view exist
     * before show returns, so callers can look up its views right away.
     */
    private void show(DialogFragment dialog, String tag) {
        dialog.show(host.getSupportFragmentManager(), tag);
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A dialog that was never created or has been dismissed counts as not showing.
     */
    private static boolean showing(DialogFragment dialog) {
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    @Test
    public void fiveStarsOpenTheStoreOrWebListingAndFewerAskForFeedback() {
        ShadowActivity shadow = shadowOf(host);
        // With activity checking on, starting an intent that no activity resolves throws, so each
        // tested URI is registered as resolvable first.
        shadowOf(host.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + host.getPackageName()));
        // Only the web listing resolves at this point, so five stars is expected to start it.
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        RateDialogFragment rate = showRate();
        ((RatingBar) rate.getView().findViewById(R.id.rating)).setRating(5);
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
        assertFalse(showing(rate));

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.getPackageName()));
        // Once the market URI resolves as well, five stars opens it instead of the web page.
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        ((RatingBar) showRate().getView().findViewById(R.id.rating)).setRating(5);
        assertEquals(market.getData(), shadow.getNextStartedActivity().getData());

        rate = showRate();
        ((RatingBar) rate.getView().findViewById(R.id.rating)).setRating(3);
        // Idles again before looking up the feedback dialog by its fragment_rate tag and checking
        // that the three stars reached it.
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackDialogFragment feedback =
                (FeedbackDialogFragment) host.getSupportFragmentManager().findFragmentByTag("fragment_rate");
        assertEquals(3f, feedback.rating, 0f);
        assertTrue(showing(feedback));
        assertFalse(showing(rate));
    }

    @Test
    public void submitWithNoStarsKeepsTheDialogAndRateClosesIt() {
        RateDialogFragment rate = showRate();
        // With no stars set, submit leaves the dialog open and starts nothing.
        rate.getView().findViewById(R.id.submit).performClick();
        assertTrue(showing(rate));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        // The rate button closes the dialog; the idle lets the dismissal finish before it is
        // checked.
        rate.getView().findViewById(R.id.rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showing(rate));
    }

    @Test
    public void feedbackSendMailsTextAndRatingToTheTarget() {
        FeedbackDialogFragment feedback = new FeedbackDialogFragment(host.getString(R.string.share_link));
        // The rating is set before show and reaches the subject line, formatted through
        // feedback_rating with the float 4f.
        feedback.rating = 4;
        show(feedback, "feedback");
        ((EditText) feedback.getView().findViewById(R.id.et_feedback)).setText("slow at night");
        feedback.getView().findViewById(R.id.btn_send).performClick();

        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:" + host.getString(R.string.share_link), sent.getDataString());
        assertEquals("slow at night", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(host.getString(R.string.feedback_rating, 4f), sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Dismissal after sending is only checked once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showing(feedback));
    }
}
