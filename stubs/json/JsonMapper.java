// Stand-in for Gson under the name the app uses: hands on to Gson.
package json;

import com.google.gson.Gson;

public final class JsonMapper {
    public <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
