/*
 * Builds a request URL from two JSON values held in shared preferences plus the given config's
 * server id, sends it through HttpHelper and returns the response text. It is a Callable so
 * ServerConfigLoader can run it on a worker thread and block on its result. Any failure, such as a
 * missing key or malformed JSON, yields a fixed decoded fallback string instead of an exception.
 */
package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import decoder.StringDecoder;
import model.PhotoItem;

public final class ConfigRequestCallable implements Callable {
    public final Context context;
    public final PhotoItem config;

    public ConfigRequestCallable(Context context, PhotoItem config) {
        this.context = context;
        this.config = config;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(-4724342297804L), 0);
            // Used when the stored value is absent so parsing still has input; if that input lacks
            // the expected key, getString throws and the catch returns the fallback.
            String fallback = StringDecoder.decode(-4788766807244L);
            String string = new JSONObject(sharedPreferences.getString(StringDecoder.decode(-4771586938060L), fallback)).getString(StringDecoder.decode(-4793061774540L));
            String fallback2 = StringDecoder.decode(-4866076218572L);
            // HttpHelper may return null with no active network or "{}" on a non-200 status, and
            // both are passed back to the caller unchanged.
            return new HttpHelper(context, StringDecoder.decode(-4973450400972L)).sendRequest(StringDecoder.decode(-4990630270156L) + new JSONObject(sharedPreferences.getString(StringDecoder.decode(-4848896349388L), fallback2)).getJSONObject(StringDecoder.decode(-4870371185868L)).getString(StringDecoder.decode(-4917615826124L)) + StringDecoder.decode(-5312752817356L) + config.serverId + StringDecoder.decode(-5355702490316L) + string + StringDecoder.decode(-5420126999756L));
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(-5600515626188L);
        }
    }
}
