package handlers;

import android.os.Handler;
import android.os.Message;

import com.free.vpn.activity.MainActivity;

/**
 * Shows the address text fetched by MainActivity.fetchText: message 1 when the screen opens,
 * message 2 once the tunnel is up.
 */
public final class StateCallback implements Handler.Callback {
    public final MainActivity activity;

    public StateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            activity.totalDownloadText.setText((String) message.obj);
        } else if (message.what == 2) {
            activity.totalUploadText.setText((String) message.obj);
        }
        return true;
    }
}
