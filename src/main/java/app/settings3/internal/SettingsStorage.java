/*
 * Stores each storage key's settings as one JSON string with an "app" and a "user" member, and
 * reads it back into SettingsData. SettingsInstanceManager.updateSettings saves each new reply
 * through the single instance that getInstance creates.
 */
package app.settings3.internal;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.settings3.api.SettingsData;

/**
 * Keeps the last settings each storage key received, in the preferences file
 * "settings_storage", so they outlive the process.
 */
public final class SettingsStorage {
    public static volatile SettingsStorage instance;
    public final SharedPreferences prefs;

    public SettingsStorage(Context context) {
        this.prefs = context.getSharedPreferences("settings_storage", Context.MODE_PRIVATE);
    }

    public static SettingsStorage getInstance(Context context) {
        // Double-checked locking on the volatile field, so concurrent first callers still share
        // one instance.
        if (instance == null) {
            synchronized (SettingsStorage.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed later are ignored.
                    instance = new SettingsStorage(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void saveSettingsData(String storageKey, SettingsData data) {
        JSONObject stored = new JSONObject();
        try {
            // putOpt skips null values, so a missing part is left out and optJSONObject reads it
            // back as null.
            stored.putOpt("app", data.getAppSettings());
            stored.putOpt("user", data.getUserSettings());
        } catch (JSONException ignored) {
        }
        // apply writes to disk in the background, but getString sees the new value at once.
        prefs.edit().putString(storageKey, stored.toString()).apply();
    }

    /**
     * Null when nothing was saved under the key, or what was saved can't be read.
     */
    public SettingsData getSettingsData(String storageKey) {
        String stored = prefs.getString(storageKey, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            return new SettingsData(json.optJSONObject("app"), json.optJSONObject("user"));
        } catch (JSONException e) {
            return null;
        }
    }
}
