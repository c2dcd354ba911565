package app.speedtest;

import android.widget.RadioGroup;

import com.free.vpn.activity.InstalledAppActivity;

import storage.AppState;

/**
 * Stores the mode of the checked radio button and refreshes the app list of
 * the captured activity.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final InstalledAppActivity activity;

    public RadioCheckListener(InstalledAppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked id rather than checkedId. An id matching none of the three
        // leaves the stored mode unchanged.
        if (group.getCheckedRadioButtonId() == 2131361950) {
            AppState.Preferences.setMode(1);
        } else if (group.getCheckedRadioButtonId() == 2131361952) {
            AppState.Preferences.setMode(2);
        } else if (group.getCheckedRadioButtonId() == 2131361951) {
            AppState.Preferences.setMode(3);
        }
        // Refreshes on every change, even when no mode was stored.
        activity.refreshApps();
    }
}
