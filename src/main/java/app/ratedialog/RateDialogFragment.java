/*
 * Shows a rating dialog that cannot be cancelled and acts on the user's star rating.
 * onCreateDialog builds the view through onCreateView and keeps it in contentView, which getView
 * returns for the builder. onRatingChanged sends a full rating to the store listing and a rating
 * between zero and five to a FeedbackDialogFragment, then dismisses this dialog.
 */
package app.ratedialog;

import com.free.vpn.R;
import ui.BaseActivity;
import app.speedtest.ClickDispatcher;
import listeners.SubmitClickListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class RateDialogFragment extends DialogFragment
        implements RatingBar.OnRatingBarChangeListener {
    public static final int INITIAL_RATING = 0;
    public String feedbackTarget;
    public View contentView;

    /**
     * The target is only handed to the FeedbackDialogFragment opened for ratings below five.
     */
    public RateDialogFragment(String feedbackTarget) {
        this.feedbackTarget = feedbackTarget;
    }

    /**
     * Returns the view inflated in onCreateDialog, so it is null until onCreateDialog has run.
     */
    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), 0);
        // onCreateView is called directly with a null container, so inflate returns the layout's
        // own root, which becomes the dialog's content.
        contentView =
                onCreateView(
                        LayoutInflater.from(requireActivity()), null, savedInstanceState);
        // Back presses and outside taps do not close the dialog; a rating change that reaches
        // dismiss() does.
        builder.setCancelable(false);
        builder.setView(getView());
        return builder.create();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_rating, container);
        Button button = view.findViewById(R.id.rate);
        button.setOnClickListener(
                new ClickDispatcher(this, 5));
        button = view.findViewById(R.id.submit);
        button.setOnClickListener(
                new SubmitClickListener(this, 2));
        ((RatingBar)view.findViewById(R.id.rating)).setOnRatingBarChangeListener(this);
        return view;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        // A full rating opens the store listing; a lower one asks for feedback.
        if(value >= 5) {
            String packageName = requireActivity().getPackageName();
            try {
                startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the web listing instead.
                startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "https://play.google.com/store/apps/details?id="
                                                + packageName)));
            }
        } else {
            // A rating of zero, or NaN because the comparison is negated, returns here without
            // dismissing, so the dialog stays open; a rating of 3.5 goes on to feedback.
            if (!(value > 0)) {
                return;
            }
            FragmentActivity activity = getActivity();
            String target = feedbackTarget;
            // The cast requires the host activity to be a BaseActivity; any other host throws
            // ClassCastException.
            FragmentManager fragmentManager = ((BaseActivity)activity).getSupportFragmentManager();
            FeedbackDialogFragment dialog = new FeedbackDialogFragment(target);
            // The chosen rating, for example 3.0, is set on the new dialog before it is shown.
            dialog.rating = value;
            dialog.show(fragmentManager, "fragment_rate");
        }
        dismiss();
    }
}
