package com.free.vpn;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.vpn.DeviceRegistrationTask;
import prefs.PreferencesHelper;
import storage.AppState;
import storage.Counters;

/**
 * Creates the stores and applies the stored dark mode before any screen opens, and registers the
 * device once in the background.
 */
public class VpnApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppState.Preferences = new AppState(this);
        PreferencesHelper.INSTANCE = new PreferencesHelper(this);
        Counters.instance = new Counters(PreferencesHelper.INSTANCE.preferences);
        // The stored dark mode, as the switch applies it
        AppCompatDelegate.setDefaultNightMode(AppState.Preferences.prefs.getBoolean("onOffDarkMode", false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        new Thread(new DeviceRegistrationTask(this)).start();
    }
}
