package app.speedtest;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import storage.StoredPreferences;
import storage.AppState;

/**
 * Stateless listener, so the single INSTANCE can be shared by every switch.
 */
public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final DarkModeSwitchListener INSTANCE = new DarkModeSwitchListener();
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Persist the switch state before applying it
        StoredPreferences.Editor edit = AppState.Preferences.prefs.edit();
        edit.putBoolean("onOffDarkMode", isChecked);
        edit.apply();
        try {
            // The preference is already saved above, so it survives even if this call throws.
            // Checked switches to night mode, unchecked to day mode.
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }
}
