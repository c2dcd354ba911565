/*
 * Puts many unrelated single-method callbacks into one class, where an int type fixed at
 * construction chooses what the methods that switch on it do. Static instances are made for a set
 * of type values, and each holds no state besides its type, so one instance can serve several of
 * the interfaces it implements at once. onClick, createExtractors and accept branch on type, while
 * invoke, onActivityResult, extract, getScore and apply act the same for every instance.
 */
package app.speedtest;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.common.base.Predicate;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import mediautil.Consumer;
import mediautil.ListenerSet;

import java.util.Map;

public final class DeviceInfoHelper implements AbstractDialog.OnClickListener, ActivityResultCallback, ListenerSet.Event, Consumer, ExtractorsFactory, MediaCodecUtil.ScoreProvider, Predicate, LibraryVersionComponent.VersionExtractor {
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
    /**
     * Set once in the constructor and never changed. It picks the branch in onClick, both
     * createExtractors overloads and accept, and any value without its own case falls to each
     * switch's default.
     */
    public final int type;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every type ends the same way with dismiss() on the dialog.
        switch (this.type) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    /**
     * Type 9 returns an empty array, 10 to 13 return one extractor each, and all other types get
     * a TsExtractor.
     */
    public final Extractor[] createExtractors() {
        switch (this.type) {
            case 9:
                // An empty array yields a factory that offers no extractor at all, unlike every
                // other type.
                return new Extractor[0];
            case 10:
                return new Extractor[]{new FlacExtractor()};
            case 11:
                return new Extractor[]{new Mp3Extractor(0)};
            case 12:
                return new Extractor[]{new Mp4Extractor()};
            case 13:
                return new Extractor[]{new AdtsExtractor()};
            default:
                return new Extractor[]{new TsExtractor()};
        }
    }

    /**
     * No check is made on i, so any int is accepted. A value with no matching case behaves as the
     * default in every switch.
     */
    public DeviceInfoHelper(int i) {
        this.type = i;
    }

    /**
     * Ignores type: every instance casts obj to Player.EventListener and reports a processed seek,
     * so an obj of any other class throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.EventListener) obj).onSeekProcessed();
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean isDarkModeEnabled = (Boolean) obj;
        // The value is unboxed and dropped. A null result would throw NullPointerException here,
        // and a non-Boolean one a ClassCastException at the cast above.
        isDarkModeEnabled.booleanValue();
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        // Checks run in the order television, watch, automotive, embedded, and the first match
        // wins, so a device reporting both the television and watch features gets "tv". The
        // embedded feature is checked only on API level 26 and above. With no match the result is
        // an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public final int getScore(Object obj) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        // Names starting with "OMX.google" score 1 and all others 0. For example,
        // "OMX.google.aac.decoder" gives 1 and "OMX.vendor.decoder" gives 0.
        return !codecInfo.name.startsWith("OMX.google") ? 0 : 1;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored, so the result depends only on type, the same as from the
        // no-argument overload.
        switch (this.type) {
            default:
                return createExtractors();
        }
    }

    @Override
    public final void accept(Object obj) {
        // Only type 7 takes the first call. Every other type, including each static instance
        // declared above, takes the second.
        switch (this.type) {
            case 7:
                ((DrmSessionEventListener.EventDispatcher) obj).aaaaa();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).aaaaaaa();
                return;
        }
    }

    @Override
    public final boolean apply(Object obj) {
        // Returns false only for instances of j1.aaaaaa_2 and true for everything else, null
        // included, because instanceof is false for null.
        return !(obj instanceof j1.aaaaaa_2);
    }
}
