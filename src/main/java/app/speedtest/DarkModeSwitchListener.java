package app.speedtest;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import model.PhotoItem;
import storage.StoredPreferences;
import storage.AppState;
import app.vpn.ForceDarkHelper;
import com.free.vpn.activity.MainActivity;

import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Stateless listener, so the single INSTANCE can be shared by every switch.
 */
public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final DarkModeSwitchListener INSTANCE = new DarkModeSwitchListener();
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ArrayList<PhotoItem> arrayList = MainActivity.servers;
        // Persist the switch state before applying it
        StoredPreferences.Editor edit = ((StoredPreferences.Editor) AppState.Preferences.prefs.edit());
        edit.putBoolean("onOffDarkMode", isChecked);
        edit.apply();
        SecureRandom secureRandom = ForceDarkHelper.secureRandom;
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
