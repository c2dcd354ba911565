/*
 * Wraps a SharedPreferences and forwards every read, listener call and edit to it unchanged, so
 * AppState and PreferencesHelper can each hold one type over their named private files. Writes go
 * through the nested Editor, which forwards each change to the real editor but returns itself. Put
 * chains therefore keep this wrapper's type until apply or commit ends them.
 */
package storage;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * The app's preference store: a SharedPreferences whose editor is its own type.
 */
public final class StoredPreferences implements SharedPreferences {
    public final SharedPreferences store;

    public StoredPreferences(SharedPreferences store) {
        this.store = store;
    }

    @Override public Map<String, ?> getAll() { return store.getAll(); }
    @Override public String getString(String key, String defValue) { return store.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return store.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return store.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return store.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return store.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return store.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return store.contains(key); }
    /**
     * Each call opens a new editor of the wrapped store, so a chain of puts must end in apply or
     * commit on the same returned editor, or its changes are dropped.
     */
    @Override public Editor edit() { return new Editor(store.edit()); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { store.registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { store.unregisterOnSharedPreferenceChangeListener(listener); }

    /**
     * Holds the wrapped editor; every put, remove and clear returns this same instance, not the
     * underlying editor.
     */
    public static final class Editor implements SharedPreferences.Editor {
        public final SharedPreferences.Editor editor;

        public Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override public Editor putString(String key, String value) { editor.putString(key, value); return this; }
        @Override public Editor putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
        @Override public Editor putInt(String key, int value) { editor.putInt(key, value); return this; }
        @Override public Editor putLong(String key, long value) { editor.putLong(key, value); return this; }
        @Override public Editor putFloat(String key, float value) { editor.putFloat(key, value); return this; }
        @Override public Editor putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
        @Override public Editor remove(String key) { editor.remove(key); return this; }
        @Override public Editor clear() { editor.clear(); return this; }
        /**
         * commit writes synchronously and reports success, while apply returns at once and writes
         * in the background.
         */
        @Override public boolean commit() { return editor.commit(); }
        @Override public void apply() { editor.apply(); }
    }
}
