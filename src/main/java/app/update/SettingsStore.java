/*
 * Caches one SharedPreferences wrapper per file name and offers typed getters and setters over it.
 * getDefault always uses the same file name, so all its callers share one store. The first context
 * passed for a file name opens that file.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage2.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Store of some simple settings
 */

public class SettingsStore {
    /**
     * Entries are never removed, so each store lives as long as the class.
     */
    public static Map<String, SettingsStore> cache = new HashMap<>();
    public SharedPreferences preferences = null;

    public SettingsStore(Context context, String fileName) {
        // The file is opened in private mode through the project's preference helper.
        preferences = PreferenceUtils.getSharedPreferences(context, fileName, Context.MODE_PRIVATE);
    }

    public static SettingsStore getDefault(Context context) {
        return SettingsStore.getInstance(context, "update_settings.prefs");
    }

    /**
     * The lookup runs under the class lock so that concurrent first calls create one store.
     * Only the first caller's context is used.
     */
    public static synchronized SettingsStore getInstance(Context context, String fileName) {
        SettingsStore store = cache.get(fileName);
        if (store == null) {
            store = new SettingsStore(context, fileName);
            cache.put(fileName, store);
        }
        return store;
    }

    public void putInt(String key, int value) {
        // Each put is written through apply, which updates memory at once and writes to disk in
        // the background.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public void putLong(String key, long value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * defValue is unboxed, so it must not be null.
     */
    public boolean getBoolean(String key, Boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }


    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }


}
