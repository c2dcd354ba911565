/*
 * Adapts one captured host object to many unrelated callback interfaces; each callback casts host
 * to the type it needs, and calling one that does not match the host fails with
 * ClassCastException. The callbacks cover chip filter changes, a dialog confirmation that wipes
 * preferences, display refresh-rate updates, metadata forwarding, seek conversion, buffer
 * recycling, a pre-resolved task, an activity result and error dispatch. The listener keeps no
 * state besides host; every write goes to the host's fields or to objects passed in.
 */
package app.speedtest;

import android.app.Activity;
import android.util.Log;
import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import callbacks.Callback;

import com.free.vpn.R;
import com.free.vpn.activity.InstalledAppActivity;
import com.free.vpn.activity.MainActivity;
import com.free.vpn.activity.UsageActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import common.LoadRequest;
import common.MetadataHolder;
import decoder.OutputBuffer;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;
import drm.ErrorReporter;
import extractor.BinarySearchSeeker;
import extractor.StreamMetadata;
import mediautil.Consumer;
import mediautil.ListenerSet;
import prefs.PreferencesHelper;
import storage.StoredPreferences;
import subtitle.CaptionDecoder;
import video.VideoFrameReleaseHelper;

/**
 * One class implementing many callback interfaces; each callback casts
 * {@link #host} to the object it works on.
 */
public final class MultiEventListener
        implements ChipGroup.OnCheckedStateChangeListener,
        AbstractDialog.OnClickListener,
        Consumer,
        BinarySearchSeeker.SeekTimestampConverter,
        SuccessContinuation,
        ActivityResultCallback,
        ListenerSet.Event,
        OutputBuffer.Owner,
        VideoFrameReleaseHelper.DisplayHelper.Listener,
        Callback {

    public final Object host;

    public MultiEventListener(Object host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, java.util.List<Integer> checkedIds) {
        InstalledAppActivity activity = (InstalledAppActivity)this.host;
        // User chips map to 1, system chips to 2, and any other checked id, including none, to 3;
        // refreshApps then reloads the list with that mode.
        activity.filterMode = (group.getCheckedChipId() == R.id.chip_user)
                ? 1
                : (group.getCheckedChipId() == R.id.chip_system)
                ? 2
                : 3;
        activity.refreshApps();
    }

    @Override
    public void onClick(DialogInterface alertDialog, int which) {
        UsageActivity usageActivity = (UsageActivity) this.host;
        // Clears every stored preference, not just usage entries, before the activity is recreated
        // to show the emptied state.
        StoredPreferences.Editor editor = PreferencesHelper.INSTANCE.preferences.edit();
        editor.clear();
        editor.apply();
        alertDialog.dismiss(); // Закрываем диалоговое окно
        usageActivity.recreate(); // Переоткрываем активность

    }

    @Override
    public void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper frameReleaseHelper = (VideoFrameReleaseHelper) this.host;
        long offset;
        if (display != null) {
            // The offset is 80% of the vsync duration.
            offset = (frameReleaseHelper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Both fields receive the same value, one above Long.MIN_VALUE, when no display is
            // available.
            offset = -9223372036854775807L;
            frameReleaseHelper.vsyncDurationNs = -9223372036854775807L;
        }
        frameReleaseHelper.vsyncOffsetNs = offset;
    }

    @Override
    public void invoke(Object metadata) {
        MetadataHolder audioMetadata = (MetadataHolder) this.host;
        LoadRequest.Listener renderer = (LoadRequest.Listener) metadata;
        // Pushes the holder's current metadata to each listener that the listener set hands to
        // this callback.
        renderer.onMediaMetadataChanged(audioMetadata.mediaMetadata);
    }

    @Override
    public long toTargetTime(long time) {
        // Returns a sample number rather than a time, as the seeker's target value.
        return ((StreamMetadata) host).getSampleNumber(time);
    }

    @Override
    public void onItemAdded(OutputBuffer item) {
        CaptionDecoder itemList = (CaptionDecoder) host;
        CaptionDecoder.CaptionOutputBuffer playlistItem = (CaptionDecoder.CaptionOutputBuffer) item;

        // The buffer's flags and subtitle are cleared before it rejoins the available pool, so a
        // reused buffer carries nothing from its last use.
        playlistItem.flags = 0;
        playlistItem.subtitle = null;
        itemList.availableOutputBuffers.add(playlistItem);
    }

    @Override
    public Task then(Object input) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) this.host;

        // Ignores the input and returns an already-completed Task holding the captured response.
        return Tasks.forResult(response);
    }

    @Override
    public void onActivityResult(Object result) {
        MainActivity mainActivity = (MainActivity) this.host;
        // Any result code other than RESULT_OK takes the else branch.
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            try {

                mainActivity.applyProfile();
            } catch (Exception e) {

                Log.getStackTraceString(e);
            }
        } else {
            mainActivity.getString(R.string.vpn_permission_denied);
        }
    }

    @Override
    public void accept(Object dispatcher) {
        // Here the host is the exception itself, and each dispatcher passed in receives it.
        Exception e = (Exception) host;
        ((ErrorReporter.Dispatcher) dispatcher).dispatchError(e);
    }
}
