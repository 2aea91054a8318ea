package app.settings3.api;

import org.json.JSONObject;

/**
 * The settings one request returned: the app-wide values and the values for this user; either
 * may be null when the server sent none.
 */
public class SettingsData {
    public final JSONObject appSettings;
    public final JSONObject userSettings;

    public SettingsData(JSONObject appSettings, JSONObject userSettings) {
        this.appSettings = appSettings;
        this.userSettings = userSettings;
    }

    public JSONObject getAppSettings() {
        return appSettings;
    }

    public JSONObject getUserSettings() {
        return userSettings;
    }
}
