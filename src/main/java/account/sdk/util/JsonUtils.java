/*
 * Thin wrappers over one shared Gson instance. The result type of fromJson is unchecked and is
 * fixed only by the caller's T and type.
 */
package account.sdk.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtils {

    public static <T> T fromJson(String data, Type type) {
        return gson.fromJson(data, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static Map<String, String> parseStringMap(String data) {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type available at
        // runtime.
        return gson.fromJson(data, new TypeToken<Map<String, String>>() {}.getType());
    }

    public static final Gson gson = new Gson();
}
