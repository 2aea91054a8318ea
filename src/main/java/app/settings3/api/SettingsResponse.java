package app.settings3.api;

import org.json.JSONObject;

/**
 * What a settings request answered. Only success marks a usable reply; the other fields stay
 * null when it failed.
 */
public class SettingsResponse {
    public boolean success;
    public SettingsData settings;
    public JSONObject vidInfo;
    public String ctxInfos;
}
