package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import model.PhotoItem;

/**
 * Saved app state: the chosen server, the per-app mode (1 all apps, 2 all but the chosen ones,
 * 3 only the chosen ones), the chosen packages of each mode, and the dark-mode flag.
 */
public final class AppState {
    public static AppState Preferences;
    public final StoredPreferences prefs;

    public AppState(Context context) {
        prefs = new StoredPreferences(context.getSharedPreferences("app_state", Context.MODE_PRIVATE));
    }

    public void save(PhotoItem server) {
        prefs.edit().putString("selectedServer", new Gson().toJson(server)).apply();
    }

    public PhotoItem getSelected() {
        return new Gson().fromJson(prefs.getString("selectedServer", null), PhotoItem.class);
    }

    public int getMode() {
        return prefs.getInt("appMode", 1);
    }

    public void setMode(int mode) {
        prefs.edit().putInt("appMode", mode).apply();
    }

    /**
     * The saved packages under key, each mapped to itself; empty when none were saved.
     */
    public HashMap<String, String> getMap(String key) {
        HashMap<String, String> map = new Gson().fromJson(prefs.getString(key, null), new TypeToken<HashMap<String, String>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }

    public void putMap(String key, HashMap<String, String> map) {
        prefs.edit().putString(key, new Gson().toJson(map)).apply();
    }
}
