package app.speedtest;

import app.adapters.ImageListAdapter;
import app.model.PhotoItem;
import com.free.vpn.activity.MainActivity;

import java.util.ArrayList;

/**
 * Holds the activity passed in and forwards dialog callbacks to it.
 */
public final class ActivityCallback implements z4.aaaaaaa_2.aaaaa_2, ImageListAdapter.OnImageSelectedListener {
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * handleCallback always runs before aaaaa() is called on the dialog. Keep this order when
     * changing either call.
     */
    @Override
    public final void aaaaaaa(a5.aaaaa_2 dialog) {
        MainActivity mainActivity = this.activity;
        ArrayList<PhotoItem> arrayList = MainActivity.servers;
        mainActivity.handleCallback();
        ((z4.aaaaaaa_2) dialog).aaaaa();
    }
}
