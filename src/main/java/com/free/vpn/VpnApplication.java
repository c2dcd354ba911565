package com.free.vpn;

import android.app.Application;

import app.vpn.DeviceRegistrationTask;
import prefs.PreferencesHelper;
import storage.AppState;
import storage.Counters;
import ui.BaseActivity;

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
        // The stored dark mode, as the switch applies it: 2 for night, 1 for day
        BaseActivity.fetchText(AppState.Preferences.prefs.getBoolean("onOffDarkMode", false) ? 2 : 1);
        new Thread(new DeviceRegistrationTask(this)).start();
    }
}
