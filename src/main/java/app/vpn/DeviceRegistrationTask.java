/*
 * Registers the device once with a remote service. It skips when a stored flag is set, fetches a
 * JSON object, builds a request body from device, config, random and carrier values, sends it, and
 * stores the reply, the fetched JSON and the flag in shared preferences. It makes blocking network
 * calls, so it is a Runnable meant to run off the main thread. Any exception is caught and
 * printed, leaving the flag unset so a later run tries again.
 */
package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

import decoder.StringDecoder;
import settings.AppConfig;

public final class DeviceRegistrationTask implements Runnable {
    public final Context context;

    public DeviceRegistrationTask(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The early exit limits registration to one success per install, because the flag is
            // written only after both requests have completed.
            if (this.context.getSharedPreferences(StringDecoder.decode(-2894686229708L), 0).getBoolean(StringDecoder.decode(-2941930869964L), false)) {
                return;
            }
            HttpHelper httpHelper = new HttpHelper(this.context, StringDecoder.decode(-2976290608332L));
            String configJson = AppConfig.getInstance().getString(StringDecoder.decode(-2993470477516L));
            // sendRequest returns null when no network is active, which makes the JSONObject
            // constructor throw and abandons the whole run.
            JSONObject jSONObject = new JSONObject(httpHelper.sendRequest(StringDecoder.decode(-3040715117772L)));
            String registerUrl = StringDecoder.decode(-3139499365580L);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(-3349952763084L));
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Avoids repeating the maker: with maker "Acme", model "Acme X1" is used alone, while
            // model "X1" gets the maker and a space put in front.
            if (model.startsWith(manufacturer)) {
                model = ForceDarkHelper.capitalize(model);
            } else {
                model = ForceDarkHelper.capitalize(manufacturer) + " " + model;
            }
            sb.append(model);
            sb.append(StringDecoder.decode(-3500276618444L));
            sb.append(jSONObject.getString(StringDecoder.decode(-3573291062476L)));
            sb.append(StringDecoder.decode(-3624830670028L));
            sb.append(jSONObject.getString(StringDecoder.decode(-3646305506508L)));
            sb.append(StringDecoder.decode(-3684960212172L));
            sb.append(new JSONObject(configJson).getString(StringDecoder.decode(-3740794787020L)));
            sb.append(StringDecoder.decode(-3788039427276L));
            // random 16-character alphanumeric token
            int i = 0;
            StringBuilder sb2 = new StringBuilder(16);
            while (i < 16) {
                // nextInt(62) yields 0 to 61, exactly the indices of the 62-character alphabet, so
                // every digit and letter can be picked.
                sb2.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(ForceDarkHelper.secureRandom.nextInt(62)));
                i++;
            }
            sb.append(sb2.toString());
            sb.append(StringDecoder.decode(-3839579034828L));
            sb.append(UUID.randomUUID().toString());
            sb.append(StringDecoder.decode(-3998492824780L));
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
            // The network operator string is the country code followed by the network code; this
            // takes everything after the first three digits and parses it, so "310026" gives "26".
            // A missing manager or an operator of four characters or fewer gives null, which
            // append writes as the text "null".
            String num = (telephonyManager == null || TextUtils.isEmpty(telephonyManager.getNetworkOperator()) || telephonyManager.getNetworkOperator().length() <= 4) ? null : Integer.toString(Integer.parseInt(telephonyManager.getNetworkOperator().substring(3)));
            sb.append(num);
            sb.append(StringDecoder.decode(-4024262628556L));
            TelephonyManager telephonyManager2 = (TelephonyManager) this.context.getSystemService("phone");
            // Same guard as above, but keeps the first three digits, so "310026" gives "310".
            String num2 = (telephonyManager2 == null || TextUtils.isEmpty(telephonyManager2.getNetworkOperator()) || telephonyManager2.getNetworkOperator().length() <= 4) ? null : Integer.toString(Integer.parseInt(telephonyManager2.getNetworkOperator().substring(0, 3)));
            sb.append(num2);
            String sb3 = sb.toString();
            String method = StringDecoder.decode(-4050032432332L);
            // Unlike the first request, this one carries the built body, so HttpHelper writes it
            // before reading the reply.
            String sendRequest = new HttpHelper(this.context, method, sb3).sendRequest(registerUrl);
            Context context = this.context;
            Objects.requireNonNull(context);
            SharedPreferences.Editor edit = context.getSharedPreferences(StringDecoder.decode(-4071507268812L), 0).edit();
            edit.putString(StringDecoder.decode(-4118751909068L), sendRequest);
            edit.putString(StringDecoder.decode(-4135931778252L), jSONObject.toString());
            edit.putBoolean(StringDecoder.decode(-4178881451212L), true);
            // commit writes synchronously, blocking this worker thread until the three values are
            // stored.
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
