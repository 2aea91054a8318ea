/*
 * Lazily creates one shared Gson on first use, under the class lock, and serialises objects to
 * JSON with it.
 */
package bralarix.sdk.cache;

import com.google.gson.Gson;

public final class GsonUtils {
    public static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static <T> String toJson(T t) {
        return getGson().toJson(t);
    }
}
