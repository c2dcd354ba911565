/*
 * Saves a touch-driven switch change for one app into the selection that the current mode uses. It
 * acts only when TouchFlagListener has set the adapter's ignoreCheck flag, and it clears that flag
 * first. The package name is added to or removed from the activity's excludedApps map in mode 2 or
 * its includedApps map in mode 3, and the whole map is then written to AppState.Preferences. Any
 * other mode changes nothing.
 */
package app.adapters;

import android.util.Log;
import android.widget.CompoundButton;

import com.free.vpn.activity.InstalledAppActivity;

import model.AppItem;
import storage.AppState;

import java.util.HashMap;

public final class CheckedAppListener implements CompoundButton.OnCheckedChangeListener {

    public final AppListAdapter adapter;
    public final AppItem item;

    //constructor
    public CheckedAppListener(AppListAdapter adapter, AppItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Clearing the flag first means one touch allows one saved change; later programmatic
        // setChecked calls are ignored until the next touch.
        if (adapter.ignoreCheck) {
            adapter.ignoreCheck = false;
            // Default key, used in mode 3; mode 2 replaces it with "selectAppsNot".
            String key = "onlySelectApps";
            AppListAdapter.AppSelectCallback callback = adapter.callback;
            if (b) {
                String packageName = item.packageName;
                // This cast is outside the try, so a callback that is not an InstalledAppActivity
                // throws ClassCastException here.
                InstalledAppActivity activity = (InstalledAppActivity) callback;
                try {
                    int mode = AppState.Preferences.getMode();
                    AppState state;
                    HashMap<String, String> apps;
                    // mode 2 keeps a list of excluded apps, mode 3 a list of the only selected apps
                    if (mode == 2) {
                        // The package name is both key and value, so checking an app twice leaves
                        // one entry.
                        activity.excludedApps.put(packageName, packageName);
                        state = AppState.Preferences;
                        apps = activity.excludedApps;
                        key = "selectAppsNot";
                    } else {
                        if (mode != 3) {
                            return;
                        }
                        activity.includedApps.put(packageName, packageName);
                        state = AppState.Preferences;
                        apps = activity.includedApps;
                    }
                    // The whole map is written under the key each time, and the in-memory map
                    // stays changed even if this write throws.
                    state.putMap(key, apps);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            } else {
                String packageName = item.packageName;
                InstalledAppActivity activity = (InstalledAppActivity) callback;
                try {
                    int mode = AppState.Preferences.getMode();
                    AppState state;
                    HashMap<String, String> apps;
                    if (mode == 2) {
                        // Removing a name that is not in the map leaves the map unchanged, and the
                        // map is still written back.
                        activity.excludedApps.remove(packageName);
                        state = AppState.Preferences;
                        apps = activity.excludedApps;
                        key = "selectAppsNot";
                    } else {
                        if (mode != 3) {
                            return;
                        }
                        activity.includedApps.remove(packageName);
                        state = AppState.Preferences;
                        apps = activity.includedApps;
                    }
                    state.putMap(key, apps);
                } catch (Exception e) {
                }
            }
        }

    }
}
