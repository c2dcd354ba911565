package app.speedtest;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import b0.yyyyyyy_2;

import model.PhotoItem;
import com.free.vpn.activity.MainActivity;
import com.free.vpn.activity.UsageActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Same pattern: the type chosen at construction selects the branch, and the TYPE_ instances are
 * shared.
 */
public final class DeviceInfoHelper implements dev.shreyaspatil.MaterialDialog.AbstractDialog.OnClickListener, androidx.activity.result.ActivityResultCallback, s1.bbbbbbbb_2.aaaaa_2, s1.aaaaaaaaa_2, h0.bbbbbbb_2, s0.bbbbbbbbb_2.aaaaaaaaaa_2, d3.aaaaaaaaaaaaaaaaaaaa_2, g4.aaaaaaaaaa_2.aaaaa_2 {
    public static final DeviceInfoHelper TYPE_0 = new DeviceInfoHelper(0);
    public static final DeviceInfoHelper TYPE_1 = new DeviceInfoHelper(1);
    public static final DeviceInfoHelper TYPE_2 = new DeviceInfoHelper(2);
    public static final DeviceInfoHelper TYPE_3 = new DeviceInfoHelper(3);
    public static final DeviceInfoHelper TYPE_4 = new DeviceInfoHelper(4);
    public static final DeviceInfoHelper TYPE_6 = new DeviceInfoHelper(6);
    public static final DeviceInfoHelper TYPE_9 = new DeviceInfoHelper(9);
    public static final DeviceInfoHelper TYPE_10 = new DeviceInfoHelper(10);
    public static final DeviceInfoHelper TYPE_11 = new DeviceInfoHelper(11);
    public static final DeviceInfoHelper TYPE_13 = new DeviceInfoHelper(13);
    public static final DeviceInfoHelper TYPE_14 = new DeviceInfoHelper(14);
    public static final DeviceInfoHelper TYPE_15 = new DeviceInfoHelper(15);
    public static final DeviceInfoHelper TYPE_16 = new DeviceInfoHelper(16);
    public static final DeviceInfoHelper TYPE_19 = new DeviceInfoHelper(19);
    public static final DeviceInfoHelper TYPE_20 = new DeviceInfoHelper(20);
    public final int type;

    @Override
    public final void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
        // Every type ends the same way with dismiss() on the dialog.
        switch (this.type) {
            case 0:
                ArrayList<PhotoItem> arrayList = MainActivity.servers;
                dialog.dismiss();
                return;
            default:
                int i = UsageActivity.currentState;
                dialog.dismiss();
                return;
        }
    }

    /**
     * Type 9 returns an empty array, 10 to 13 return one extractor each, and all other types get
     * q0.cccccc_2.
     */
    public final h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[] createExtractors() {
        switch (this.type) {
            case 9:
                int i = h0.bbbbbb_2.aaaaa;
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[0];
            case 10:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new j0.aaaaaa_2()};
            case 11:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new n0.aaaaaaaa_2(0)};
            case 12:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new o0.aaaaaaaaa_2()};
            case 13:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new q0.aaaaaaaaa_2()};
            default:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new q0.cccccc_2()};
        }
    }

    public DeviceInfoHelper(int i) {
        this.type = i;
    }

    @Override
    public final void aaaaa(Object obj) {
        ((yyyyyyy_2.aaaaaa_2) obj).onSeekProcessed();
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean isDarkModeEnabled = (Boolean) obj;
        ArrayList<PhotoItem> arrayList = MainActivity.servers;
        // Unboxing throws NullPointerException when obj is null.
        isDarkModeEnabled.booleanValue();
    }

    @Override
    public final String aaaaaaaa(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        // Features are tested in order: tv, watch, auto, embedded. The first match wins. Embedded
        // is tested only on API 26 and above; with no match the result is "".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public final int aaaaaaaaa(Object obj) {
        s0.bbbbb_2 codecInfo = (s0.bbbbb_2) obj;
        Pattern pattern = s0.bbbbbbbbb_2.aaaaa;
        // Returns 1 for codec names beginning with "OMX.google" (case-sensitive) and 0 otherwise.
        return !codecInfo.aaaaa.startsWith("OMX.google") ? 0 : 1;
    }

    @Override
    public final h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[] aaaaaaaaaa(Uri uri, Map map) {
        switch (this.type) {
            default:
                int i = h0.bbbbbb_2.aaaaa;
                return createExtractors();
        }
    }

    @Override
    public final void accept(Object obj) {
        // Type 7 calls aaaaa(); every other type calls aaaaaaa().
        switch (this.type) {
            case 7:
                ((g0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2.aaaaa_2) obj).aaaaa();
                return;
            default:
                ((g0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2.aaaaa_2) obj).aaaaaaa();
                return;
        }
    }

    @Override
    public final boolean apply(Object obj) {
        // true for anything that is not a j1.aaaaaa_2, including null, since instanceof is false
        // for null.
        return !(obj instanceof j1.aaaaaa_2);
    }
}
