package handlers;

import android.os.Handler;
import android.os.Message;

import com.free.vpn.activity.MainActivity;

/**
 * Message 0 is a tap on the connect button: start (or stop) the connection.
 */
public final class MessageCallback implements Handler.Callback {
    public final MainActivity activity;
    public final int kind;

    public MessageCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            activity.startVpnConnection();
        }
        return true;
    }
}
