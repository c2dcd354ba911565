/*
 * Gathers several unrelated callbacks and picks each instance's behaviour from an int type fixed
 * in the constructor. extract and both createExtractors overloads give results that differ by
 * type. then gives the same completed task for every type, and invoke, evaluate, onActivityResult
 * and release ignore type entirely. The static instances hold no state beyond their type, so each
 * can serve any of the interfaces it implements at the same time.
 */
package app.speedtest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import mediautil.ListenerSet;

import java.util.Map;

public final class MediaFeatureHandler implements ActivityResultCallback, ListenerSet.Event, Id3Decoder.FramePredicate, ExtractorsFactory, DrmSessionManager.DrmSessionReference, LibraryVersionComponent.VersionExtractor, SuccessContinuation {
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
    /**
     * Set once and never changed. In extract only 19 is special, in createExtractors 9 to 11 and
     * 13 to 15, and in then 21. Every other value takes the default branch.
     */
    public final int type;

    @Override
    public final String extract(Object obj) {
        int i = this.type;
        // Starts as the fallback that is returned when the data being looked up is missing.
        String string = "";
        switch (i) {
            case 19:
                Context context = (Context) obj;
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    // The target SDK level becomes its decimal text, so a targetSdkVersion of 30
                    // gives "30". A null ApplicationInfo leaves the empty string.
                    string = String.valueOf(applicationInfo.targetSdkVersion);
                    break;
                }
                break;
            default:
                Context context2 = (Context) obj;
                // Any type other than 19 asks the package manager which package installed this
                // app. A null answer, as when no installer is recorded, leaves the empty string.
                String installerPackageName = context2.getPackageManager().getInstallerPackageName(context2.getPackageName());
                if (installerPackageName != null) {
                    // The installer name goes through safeValue before it is returned, rather than
                    // being used as is.
                    string = FirebaseCommonRegistrar.safeValue(installerPackageName);
                    break;
                }
                break;
        }
        return string;
    }

    /**
     * Every branch returns a one-element array. Types without their own case, such as 0 to 8, 12
     * and anything above 15, get the WavExtractor default.
     */
    public final Extractor[] createExtractors() {
        // Each call builds a new extractor, so separate calls never share extractor state.
        switch (type) {
            case 9:
                return new Extractor[]{new AmrExtractor()};
            case 10:
                return new Extractor[]{new FlvExtractor()};
            case 11:
                return new Extractor[]{new MatroskaExtractor()};
            case 13:
                return new Extractor[]{new FragmentedMp4Extractor(0)};
            case 14:
                return new Extractor[]{new OggExtractor()};
            case 15:
                return new Extractor[]{new Ac3Extractor()};
            default:
                return new Extractor[]{new WavExtractor()};
        }
    }

    @Override
    public final Task then(Object obj) {
        // Both branches give an already completed task whose result is null, so type 21 acts like
        // every other type and obj is never read.
        switch (this.type) {
            case 21:
                return Tasks.forResult(null);
            default:
                return Tasks.forResult(null);
        }
    }

    /**
     * Any int is accepted without a check. A value with no case falls to the default of each
     * switch.
     */
    public MediaFeatureHandler(int i) {
        this.type = i;
    }

    /**
     * obj must be a Player.EventListener. It is handed a player error built with code 1003.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.EventListener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    /**
     * Does nothing with the result, whatever its value, including null.
     */
    @Override
    public final void onActivityResult(Object obj) {
    }

    // Matches the frame ids "COMM" and "MLLT"
    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Compares the last four arguments as character codes. When the first argument is 2 the
        // fourth character is not checked, so arguments 2, 67, 79, 77, 0 match while 3, 67, 79,
        // 77, 0 do not.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are not consulted. The call gives the same one-element array as the
        // no-argument overload for this type.
        switch (this.type) {
            default:
                return createExtractors();
        }
    }

    /**
     * Nothing is held by this reference, so the call frees nothing, and calling it any number of
     * times has no effect.
     */
    @Override
    public final void release() {
    }
}
