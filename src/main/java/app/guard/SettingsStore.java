/*
 * Holds deep-link settings in two tiers: an in-memory JSON snapshot and a private
 * SharedPreferences file opened on first use. Every getter reads the snapshot when one is set and
 * only otherwise reads preferences. Getters return the caller's default when preferences are
 * unavailable or the key is empty. Save methods write to preferences only and never touch the
 * snapshot, which is replaced only through setSettingsJson.
 */
package app.guard;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.storage2.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsStore {

    /**
     * Lazily created by getPreferences; volatile so a thread that sees it non-null also sees it
     * fully created.
     */
    public static volatile SharedPreferences sharedPreferences;
    /**
     * When non-null, it shadows preferences for every getter, even for keys it lacks.
     */
    public static volatile JSONObject settingsJson;

    /**
     * Returns null for a null context even when preferences are already cached. If creation
     * throws, the field stays null and the next call tries again.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }

        if (sharedPreferences == null) {
            synchronized (SettingsStore.class) {
                if (sharedPreferences == null) {
                    try {
                        sharedPreferences = PreferenceUtils.getSharedPreferences(context, "deep_link_settings_id", Context.MODE_PRIVATE);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }

        return sharedPreferences;
    }

    public static void saveInt(Context context, String key, int value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static void saveLong(Context context, String key, long value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Setting null restores the preference fallback for the getters.
     */
    public static void setSettingsJson(JSONObject settingsJson) {
        SettingsStore.settingsJson = settingsJson;
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null || TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // With a snapshot, a missing key yields defaultValue without consulting preferences;
        // optInt also coerces numeric strings, so "5000" reads as 5000.
        if (settingsJson != null) {
            return settingsJson.optInt(key, defaultValue);
        }

        SharedPreferences preferences = getPreferences(context);
        int result = defaultValue;
        if (preferences == null || TextUtils.isEmpty(key)) {
            return result;
        }
        try {
            // getInt throws ClassCastException if the key was stored with another type, for
            // example a long from saveLong; the catch then returns defaultValue.
            result = preferences.getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (settingsJson != null) {
            return settingsJson.optLong(key, defaultValue);
        }

        SharedPreferences preferences = getPreferences(context);
        long result = defaultValue;
        if (preferences == null || TextUtils.isEmpty(key)) {
            return result;
        }
        try {
            result = preferences.getLong(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (settingsJson != null) {
            return settingsJson.optBoolean(key, defaultValue);
        }

        SharedPreferences preferences = getPreferences(context);
        boolean result = defaultValue;
        if (preferences == null || TextUtils.isEmpty(key)) {
            return result;
        }

        try {
            result = preferences.getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<String> getStringList(Context context, String key, List<String> defaultValue) {
        // optString turns a stored JSONArray into its text, which parseStringList parses back; a
        // missing key gives "" and so returns defaultValue.
        if (settingsJson != null) {
            String item = settingsJson.optString(key, "");
            return parseStringList(item, defaultValue);
        }

        SharedPreferences preferences = getPreferences(context);
        if (preferences == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        // saveSettings stores lists as JSONArray text, the form parseStringList expects.
        String item = preferences.getString(key, "");
        return parseStringList(item, defaultValue);
    }

    /**
     * Null, empty, malformed or zero-length input all return defaultValue, so a parsed list
     * returned from here is never empty.
     */
    public static List<String> parseStringList(String item, List<String> defaultValue) {
        if (TextUtils.isEmpty(item)) {
            return defaultValue;
        }
        JSONArray jsonArray = null;
        List<String> result = null;
        try {
            jsonArray = new JSONArray(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray == null || jsonArray.length() <= 0) {
            return defaultValue;
        }
        result = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // optString converts non-string elements, so [1,"a"] yields ["1","a"].
            result.add(jsonArray.optString(i));
        }
        return result;
    }
}
