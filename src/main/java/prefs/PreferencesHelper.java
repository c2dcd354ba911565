package prefs;

import android.content.Context;

import storage.StoredPreferences;

/**
 * Holds the usage store; clearing it resets the usage counters.
 */
public final class PreferencesHelper {
    public static PreferencesHelper INSTANCE;
    public final StoredPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = new StoredPreferences(context.getSharedPreferences("usage", Context.MODE_PRIVATE));
    }
}
