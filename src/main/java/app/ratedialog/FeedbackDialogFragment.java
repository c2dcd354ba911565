package app.ratedialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.free.vpn.R;

/**
 * The feedback form: shows the rating handed over by RateDialogFragment (0 when opened from the
 * menu) and sends the typed text with the rating to {@link #feedbackTarget} by e-mail intent.
 */
public final class FeedbackDialogFragment extends DialogFragment {
    public String feedbackTarget;
    public float rating;

    public FeedbackDialogFragment(String feedbackTarget) {
        this.feedbackTarget = feedbackTarget;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        ((TextView) view.findViewById(R.id.tv_feedback_rating))
                .setText(getString(R.string.feedback_rating, rating));
        EditText text = view.findViewById(R.id.et_feedback);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> send(text.getText().toString()));
        return view;
    }

    /** Hands the text and the rating to the mail app, addressed to the feedback target. */
    public void send(String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackTarget));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackTarget});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_rating, rating));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app: nothing can carry the feedback.
        }
        dismiss();
    }
}
