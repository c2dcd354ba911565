package util;

import android.content.Context;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.vpn.HttpHelper;
import decoder.StringDecoder;

/**
 * Fetches the server list from the server address stored with the device registration, and
 * returns the body as it came.
 */
public final class RandomUtil implements Callable<String> {
    public final Context context;
    public final int kind;

    public RandomUtil(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public String call() throws Exception {
        String stored = context.getSharedPreferences(StringDecoder.decode(-4724342297804L), 0).getString(StringDecoder.decode(-4848896349388L), StringDecoder.decode(-4866076218572L));
        String server = new JSONObject(stored).getJSONObject(StringDecoder.decode(-4870371185868L)).getString(StringDecoder.decode(-4917615826124L));
        return new HttpHelper(context, "GET").sendRequest(StringDecoder.decode(-4990630270156L) + server);
    }
}
