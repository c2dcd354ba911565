/*
 * Reads and writes long counters in the SharedPreferences passed in. Each write opens its own
 * editor and is applied asynchronously.
 */
package storage;

import android.content.SharedPreferences;

/**
 * Usage counters, kept in the usage store (prefs.PreferencesHelper).
 */
public final class Counters {
    public static Counters instance;
    public final SharedPreferences store;

    public Counters(SharedPreferences store) {
        this.store = store;
    }

    /**
     * A key that was never written reads as 0.
     */
    public long getLong(String key) {
        return store.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        store.edit().putLong(key, value).apply();
    }
}
