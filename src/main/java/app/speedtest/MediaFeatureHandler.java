package app.speedtest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import b0.cccccccccccccccccccccccccccc_2;
import b0.yyyyyyy_2;

import model.PhotoItem;
import com.free.vpn.activity.MainActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Map;

/**
 * One class for many callback interfaces. The constructor's int selects the branch in each method,
 * and the TYPE_ constants are shared instances.
 */
public final class MediaFeatureHandler implements androidx.activity.result.ActivityResultCallback, s1.bbbbbbbb_2.aaaaa_2, g0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2.aaaaaa_2, h0.bbbbbbb_2, y0.aaaaaaaaaaaaaaaaaaaa_2.aaaaa_2, g4.aaaaaaaaaa_2.aaaaa_2, SuccessContinuation {
    public static final MediaFeatureHandler TYPE_0 = new MediaFeatureHandler(0);
    public static final MediaFeatureHandler TYPE_1 = new MediaFeatureHandler(1);
    public static final MediaFeatureHandler TYPE_2 = new MediaFeatureHandler(2);
    public static final MediaFeatureHandler TYPE_3 = new MediaFeatureHandler(3);
    public static final MediaFeatureHandler TYPE_5 = new MediaFeatureHandler(5);
    public static final MediaFeatureHandler TYPE_8 = new MediaFeatureHandler(8);
    public static final MediaFeatureHandler TYPE_10 = new MediaFeatureHandler(10);
    public static final MediaFeatureHandler TYPE_12 = new MediaFeatureHandler(12);
    public static final MediaFeatureHandler TYPE_13 = new MediaFeatureHandler(13);
    public static final MediaFeatureHandler TYPE_14 = new MediaFeatureHandler(14);
    public static final MediaFeatureHandler TYPE_15 = new MediaFeatureHandler(15);
    public static final MediaFeatureHandler TYPE_16 = new MediaFeatureHandler(16);
    public static final MediaFeatureHandler TYPE_19 = new MediaFeatureHandler(19);
    public static final MediaFeatureHandler TYPE_20 = new MediaFeatureHandler(20);
    public static final MediaFeatureHandler TYPE_21 = new MediaFeatureHandler(21);
    public static final MediaFeatureHandler TYPE_22 = new MediaFeatureHandler(22);
    public final int type;

    @Override
    public final String aaaaaaaa(Object obj) {
        int i = this.type;
        String string = "";
        switch (i) {
            case 19:
                Context context = (Context) obj;
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    string = String.valueOf(applicationInfo.targetSdkVersion);
                    break;
                }
                break;
            default:
                Context context2 = (Context) obj;
                String installerPackageName = context2.getPackageManager().getInstallerPackageName(context2.getPackageName());
                if (installerPackageName != null) {
                    string = FirebaseCommonRegistrar.aaaaaa(installerPackageName);
                    break;
                }
                break;
        }
        return string;
    }

    /**
     * Every branch returns a one-element array. Types without their own case, such as 0 to 8, 12
     * and anything above 15, get the r0.aaaaa_2 default.
     */
    public final h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[] createExtractors() {
        switch (type) {
            case 9:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new i0.aaaaa_2()};
            case 10:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new k0.aaaaaa_2()};
            case 11:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new m0.aaaaaaaa_2()};
            case 13:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new o0.aaaaaaaaaaaaaaaaaaaa_2(0)};
            case 14:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new p0.aaaaaaa_2()};
            case 15:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new q0.aaaaa_2()};
            default:
                return new h0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[]{new r0.aaaaa_2()};
        }
    }

    @Override
    public final Task then(Object obj) {
        switch (this.type) {
            case 21:
                i4.aaaaaaaaaa_2 result = (i4.aaaaaaaaaa_2) obj;
                return Tasks.forResult(null);
            default:
                com.google.firebase.remoteconfig.internal.aaaaaa_2.aaaaa_2 response = (com.google.firebase.remoteconfig.internal.aaaaaa_2.aaaaa_2) obj;
                return Tasks.forResult(null);
        }
    }

    public MediaFeatureHandler(int i) {
        this.type = i;
    }

    /**
     * obj must be a yyyyyyy_2.aaaaaa_2. It is handed a player error built with code 1003.
     */
    @Override
    public final void aaaaa(Object obj) {
        ((yyyyyyy_2.aaaaaa_2) obj).onPlayerError(b0.bbbbbbb_2.aaaaaa(new cccccccccccccccccccccccccccc_2(1), 1003));
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        ArrayList<PhotoItem> arrayList = MainActivity.servers;
    }

    // Matches the frame ids "COMM" and "MLLT"
    @Override
    public final boolean aaaaaaa(int i, int i2, int i3, int i4, int i5) {
        MediaFeatureHandler mediaFeatureHandler = n0.aaaaaaaa_2.bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb;
        // i2 to i4 must match exactly. i5 is checked only when i is not 2. Example: i=2 with (67,
        // 79, 77, 0) returns true; i=3 with the same bytes returns false.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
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
    public final void release() {
        int i = g0.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2.aaaaa;
    }
}
