package listeners;

import android.view.View;
import android.widget.RatingBar;

import com.free.vpn.R;

import app.ratedialog.RateDialogFragment;

/**
 * Submit button listener; {@link #kind} selects the object {@link #target} is. Kind 2: a
 * RateDialogFragment, which gets its RatingBar's current value as if the user had set it.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SubmitClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                RateDialogFragment f = (RateDialogFragment) target;
                RatingBar bar = f.getView().findViewById(R.id.rating);
                f.onRatingChanged(bar, bar.getRating(), true);
                break;
        }
    }
}
