package decoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Looks up the app's hidden texts by id, and a few helpers the screens share.
 */
public final class StringDecoder {

    /**
     * Stand-in for the hidden text table: the same id always gives the same token, the id itself.
     */
    public static String decode(long id) {
        return String.valueOf(id);
    }

    /**
     * Values that the server sends Base64-encoded, as UTF-8 text.
     */
    public static String decodeValue(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static void openActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * Sends message 0 to the handler; without one there is nobody to tell.
     */
    public static void handle(Activity activity, Handler handler) {
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
