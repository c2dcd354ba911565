package app.speedtest;

import app.adapters.ImageListAdapter;
import com.free.vpn.activity.MainActivity;

/**
 * Holds the activity passed in and forwards dialog callbacks to it.
 */
public final class ActivityCallback implements dev.shreyaspatil.MaterialDialog.AbstractDialog.OnClickListener, ImageListAdapter.OnImageSelectedListener {
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * stopVpn always runs before dismiss() is called on the dialog. Keep this order when
     * changing either call.
     */
    @Override
    public final void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
        activity.stopVpn();
        dialog.dismiss();
    }
}
