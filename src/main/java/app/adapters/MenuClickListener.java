/*
 * Handles a click on a drawer menu row by matching the row's title against string resources and
 * opening the chosen screen or dialog. The title is read from the ImageListAdapter's items at the
 * holder's current adapter position and compared case-insensitively. The first match wins, and no
 * match opens nothing. Afterwards the MainActivity drawer is closed if it is open, and a slide
 * transition is applied.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import app.ratedialog.FeedbackDialogFragment;
import app.ratedialog.RateDialogFragment;
import app.speedtest.ActivityCallback;

import decoder.StringDecoder;

import com.free.vpn.R;
import com.free.vpn.activity.InternetSpeedActivity;
import com.free.vpn.activity.LogsActivity;
import com.free.vpn.activity.MainActivity;
import com.free.vpn.activity.PrivacyPolicyActivity;
import com.free.vpn.activity.SelectServersActivity;
import com.free.vpn.activity.TermsOfServicesActivity;
import com.free.vpn.activity.UsageActivity;

public final class MenuClickListener implements View.OnClickListener {

    // fields
    public final ImageListAdapter menu;
    /**
     * The holder is kept instead of a position, so the position is read when the click happens.
     */
    public final ImageListAdapter.ImageViewHolder holder;

    // constructors
    public MenuClickListener(ImageListAdapter menu, ImageListAdapter.ImageViewHolder holder) {
        this.menu = menu;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // Each branch re-reads the item and resolves the string on the context, so the comparison
        // uses the text for the current locale.
        if (menu.items.get(holder.getAdapterPosition()).title.equalsIgnoreCase(menu.context.getString(R.string.select_server))) {
            StringDecoder.openActivity(menu.context, SelectServersActivity.class);
        } else if (menu.items.get(holder.getAdapterPosition()).title.equalsIgnoreCase(menu.context.getString(R.string.usage_title))) {
            StringDecoder.openActivity(menu.context, UsageActivity.class);
        } else if (menu.items.get(holder.getAdapterPosition()).title.equalsIgnoreCase(menu.context.getString(R.string.internet_speed))) {
            StringDecoder.openActivity(menu.context, InternetSpeedActivity.class);
        } else if (menu.items.get(holder.getAdapterPosition()).title.equalsIgnoreCase(menu.context.getString(R.string.logs))) {
            // These three branches cast the context to Activity, so the menu must be built with an
            // Activity context.
            StringDecoder.openActivity((Activity) menu.context, LogsActivity.class);
        } else if (menu.items.get(holder.getAdapterPosition()).title.equalsIgnoreCase(menu.context.getString(R.string.privacy_policy))) {
            StringDecoder.openActivity((Activity) menu.context, PrivacyPolicyActivity.class);

        } else if (menu.items.get(holder.getAdapterPosition()).title.equalsIgnoreCase(menu.context.getString(R.string.terms_title))) {
            StringDecoder.openActivity((Activity) menu.context, TermsOfServicesActivity.class);

        } else if (menu.items.get(holder.getAdapterPosition()).title.equalsIgnoreCase(menu.context.getString(R.string.rate))) {
            // Both dialogs receive the share_link string and are shown through the menu's
            // fragmentManager, tagged "rating" or "feedback".
            RateDialogFragment rateDialog = new RateDialogFragment(menu.context.getString(R.string.share_link));
            rateDialog.show(menu.fragmentManager, "rating");
        } else if (menu.items.get(holder.getAdapterPosition()).title.equalsIgnoreCase(menu.context.getString(R.string.feedback))) {
            FeedbackDialogFragment feedbackDialog = new FeedbackDialogFragment(menu.context.getString(R.string.share_link));
            feedbackDialog.show(menu.fragmentManager, "feedback");
        }

        // Runs after every click, whether a title matched or not. The menu's callback must be an
        // ActivityCallback whose activity field is set.
        MainActivity mainActivity = ((ActivityCallback) menu.callback).activity;
        if (mainActivity.drawerLayout != null && mainActivity.drawerLayout.isOpen()) {
            mainActivity.drawerLayout.close();
        }

        // A context that is not an Activity makes this cast throw, and the catch prints the trace
        // so the click still completes.
        try {
            ((Activity) menu.context).overridePendingTransition(R.anim.slide_from_right_to_left_in, R.anim.slide_from_right_to_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
