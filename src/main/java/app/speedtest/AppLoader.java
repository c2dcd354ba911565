package app.speedtest;

import android.app.ProgressDialog;

import com.free.vpn.R;
import com.free.vpn.activity.InstalledAppActivity;

import java.util.ArrayList;

import model.AppItem;

/**
 * AsyncTask-style loader of the installed apps: the progress dialog is shown before, the list is
 * read off the main thread, and the dialog is dismissed and the list refreshed on the main thread.
 */
public final class AppLoader {
    public final InstalledAppActivity activity;

    public AppLoader(InstalledAppActivity activity) {
        this.activity = activity;
    }

    /** Shows the activity's progress dialog while the apps load. */
    public void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.loading_apps));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    /** Runs on the pool thread: reads the installed packages into activity.allApps. */
    @SuppressWarnings("unchecked")
    public ArrayList<AppItem> doInBackground() {
        return InstalledAppActivity.loadInstalledApps(activity);
    }

    /**
     * Runs on the main thread with the loaded list. The count the mode radio started on the still
     * empty list is cancelled, so that the refresh counts to the loaded list.
     */
    public void onPostExecute(ArrayList<AppItem> apps) {
        activity.progressDialog.dismiss();
        activity.countText.countAnimator.cancel();
        activity.refreshApps();
    }
}
