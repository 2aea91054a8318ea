/*
 * Keeps remote settings as strings in the cj_pay_new_settings SharedPreferences file and refreshes
 * them over HTTP. fetchSettings builds a query URL from device and app details plus the stored
 * settings_time. On success, cacheSettings writes each entry of data.settings under its own key,
 * which getSetting and putSetting then read and write. The instance and the preferences handle are
 * static and created lazily; the handle is opened only once AppConfig.context is set.
 */
package app.settings2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.storage2.PreferenceUtils;
import pay.AppConfig;
import pay.EventTracker;
import app.storage3.AppInfo;
import galtanor.json.JsonParser;
import app.pay.wallet.sdk.network.HttpClient;
import app.pay.wallet.sdk.network.JsonCallback;
import app.settings.model.IconConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager {

    public static SettingsManager instance;

    /**
     * Stays null until a call finds AppConfig.context set. getPrefs retries the open on every call
     * until it succeeds, and getSetting and putSetting call it on each use.
     */
    public static SharedPreferences prefs;

    /**
     * Double-checked creation. Preferences are also opened here, but if the context is still null
     * the instance is created without them and getPrefs opens them later.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                    if (AppConfig.context != null) {
                        try {
                            prefs = PreferenceUtils.getSharedPreferences(AppConfig.context, "cj_pay_new_settings", 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return instance;
    }

    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            if (AppConfig.context != null) {
                try {
                    prefs = PreferenceUtils.getSharedPreferences(AppConfig.context, "cj_pay_new_settings", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return prefs;
    }

    @SuppressLint("CJURLDetector")
    public void fetchSettings(String callerName, String sdkVersionCode, Map<String, String> moreParams) {
        StringBuffer paramsBuffer = new StringBuffer();
        paramsBuffer.append("https://config.example/service/settings/v3/?");
        appendParam(paramsBuffer, "caller_name", callerName);
        appendParam(paramsBuffer, "device_id", AppConfig.deviceId);
        appendParam(paramsBuffer, "app_id", AppConfig.appId);
        appendParam(paramsBuffer, "version_code", String.valueOf(AppInfo.getVersionCode(AppConfig.context)));
        appendParam(paramsBuffer, "device_platform", "android");
        appendParam(paramsBuffer, "os_version", String.valueOf(Build.VERSION.RELEASE));
        appendParam(paramsBuffer, "os_api", String.valueOf(Build.VERSION.SDK_INT));
        appendParam(paramsBuffer, "device_model", String.valueOf(Build.MODEL));
        appendParam(paramsBuffer, "sdk_version_code", sdkVersionCode);
        appendParam(paramsBuffer, "device_brand", Build.MANUFACTURER.toLowerCase());

        // Sends back the settings_time from the last successful fetch. Missing, non-numeric or
        // non-positive values send 0: "abc" makes parseLong throw and sends 0, "-5" sends 0, and
        // "1700" is sent as is.
        String settingTime = getSetting("settings_time");
        try {
            if (!TextUtils.isEmpty(settingTime) && Long.parseLong(settingTime) > 0) {
                appendParam(paramsBuffer, "settings_time", settingTime);
            } else {
                appendParam(paramsBuffer, "settings_time", "0");
            }
        } catch (Exception e) {
            appendParam(paramsBuffer, "settings_time", "0");
        }

        if (moreParams != null && moreParams.size() > 0) {
            // Extra parameters follow the fixed ones. Entries with an empty or null key are
            // dropped, and a key that repeats a fixed name adds a second parameter with that name.
            for (Map.Entry<String, String> param : moreParams.entrySet()) {
                if (!TextUtils.isEmpty(param.getKey())) {
                    appendParam(paramsBuffer, param.getKey(), param.getValue());
                }
            }
        }

        JsonCallback jsonCallback = new JsonCallback() {
            @Override
            public void onSuccess(JSONObject httpInfo) {
                // Caches the response, then sets settings_flag to "true" so a later failure can
                // report that cached settings exist. The success event sends is_successful "0".
                SettingsManager.this.cacheSettings(httpInfo);
                SettingsManager.this.putSetting("settings_flag", "true");
                JSONObject paramMap = new JSONObject();
                try {
                    paramMap.put("is_successful", "0");
                } catch (Exception e) {
                }
                EventTracker.getInstance().onEvent("wallet_rd_settings_common_fetch", paramMap);
            }

            @Override
            public void onFailure(JSONObject httpInfo) {
                JSONObject paramMap = new JSONObject();
                try {
                    paramMap.put("is_successful", "1");
                    if ("true".equals(SettingsManager.this.getSetting("settings_flag"))) {
                        paramMap.put("is_cache", "1");
                    } else {
                        paramMap.put("is_cache", "0");
                    }
                } catch (Exception e) {
                }
                EventTracker.getInstance().onEvent("wallet_rd_settings_common_fetch", paramMap);
            }
        };
        // The map is empty because every parameter is already in the URL.
        Map<String, String> params = new HashMap<>();
        HttpClient.get(paramsBuffer.toString(), params, jsonCallback);
    }

    /**
     * Returns a default IconConfig (show false, empty icons) when ab_settings is not valid JSON;
     * the stored "" for a missing key also throws. Only JSONException is caught, so other
     * exceptions from JsonParser propagate.
     */
    public IconConfig getAbInsuranceConfig() {
        IconConfig ab_account_insurance = new IconConfig();
        try {
            String ab_settings = getAbSettings();
            final JSONObject settings = new JSONObject(ab_settings);
            final JSONObject ab_account_insurance_json = settings.optJSONObject("ab_account_insurance");
            ab_account_insurance = JsonParser.parseObject(ab_account_insurance_json, IconConfig.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ab_account_insurance;
    }

    public String getAbSettings() {
        // Goes through the singleton, which reads the same static preferences as this instance.
        return getInstance().getSetting("ab_settings");
    }

    public String getSetting(String key) {
        // Returns "" both when preferences can't be opened and when the key is absent, so callers
        // cannot tell the two cases apart.
        return getPrefs() != null ? getPrefs().getString(key, "") : "";
    }

    public void putSetting(String key, String value) {
        if (getPrefs() != null) {
            // apply() queues the write asynchronously. When preferences are unavailable, the value
            // is silently dropped.
            getPrefs().edit().putString(key, value).apply();
        }
    }

    /**
     * Every pair, the first included, is prefixed with '&', so the URL reads "?&caller_name=...".
     * Keys and values are URL encoded, and a null value appends the text "null".
     */
    public final void appendParam(StringBuffer paramsBuffer, String key, String value) {
        paramsBuffer.append("&").append(Uri.encode(key)).append("=").append(Uri.encode(value));
    }

    public void cacheSettings(JSONObject jsonObject) {
        JSONObject data = null;
        try {
            // getJSONObject throws when data is missing or is not an object, so the null check
            // below never fires. The throw goes to the empty catch and nothing is stored.
            data = jsonObject.getJSONObject("data");
            if (data == null) {
                return;
            }
            JSONObject settings = data.optJSONObject("settings");
            if (settings == null) {
                return;
            }
            // Stored before the entries. A response without settings_time stores "", which
            // fetchSettings later sends as 0.
            String settings_time = data.optString("settings_time", "");
            putSetting("settings_time", settings_time);
            Iterator<String> it = settings.keys();
            String key = "";
            while (it.hasNext()) {
                key = it.next();
                // Each value is stored as its string form, so nested objects and arrays become
                // JSON text. A JSON null comes back as JSONObject.NULL and is stored as "null".
                // Keys absent from this response keep their earlier values.
                Object value = settings.opt(key);
                if (value != null) {
                    putSetting(key, value.toString());
                }
            }
        } catch (Exception e) {

        }
    }

}
