package com.free.vpn;

import android.app.Application;

import app.vpn.DeviceRegistrationTask;
import prefs.PreferencesHelper;
import storage.AppState;
import storage.Counters;

/**
 * Creates the stores before any screen opens, and registers the device once in the background.
 */
public class VpnApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppState.Preferences = new AppState(this);
        PreferencesHelper.INSTANCE = new PreferencesHelper(this);
        Counters.instance = new Counters(PreferencesHelper.INSTANCE.preferences);
        new Thread(new DeviceRegistrationTask(this)).start();
    }
}
