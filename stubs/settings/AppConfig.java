// Stand-in for the remote config service (no such project can be reached here): values from a
// local table, "" for a key it doesn't hold, as the service answers.
package settings;

import java.util.HashMap;

public final class AppConfig {
    public static AppConfig instance;
    public final HashMap<String, String> values = new HashMap<>();

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
