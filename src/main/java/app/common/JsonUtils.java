/*
 * Thin wrappers over one shared Gson instance. Parse failures come back as null or an empty map
 * instead of exceptions.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {
    public static final Gson gson = new Gson();
    /**
     * Any exception while parsing is swallowed and null is returned, so callers must null-check
     * the result.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Serialization is not wrapped, so Gson exceptions reach the caller.
     */
    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    /**
     * On a parse failure it returns a new empty HashMap.
     */
    public static Map<String, String> fromJsonToMap(String str) {
        try {
            return gson.fromJson(str, new TypeToken<Map<String, String>>(){}.getType());
        } catch (Exception e) {
        }
        return new HashMap<>();
    }
}
