/*
 * Maps the checked radio button to a stored mode: all apps is 1, exclude is 2, and include is 3.
 */
package app.speedtest;

import android.widget.RadioGroup;

import com.free.vpn.R;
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
        if (group.getCheckedRadioButtonId() == R.id.rb_all_apps) {
            AppState.Preferences.setMode(1);
        } else if (group.getCheckedRadioButtonId() == R.id.rb_exclude_apps) {
            AppState.Preferences.setMode(2);
        } else if (group.getCheckedRadioButtonId() == R.id.rb_include_apps) {
            AppState.Preferences.setMode(3);
        }
        // This runs even when no listed button matched, so the list is then refreshed with the
        // previously stored mode left unchanged.
        activity.refreshApps();
    }
}
