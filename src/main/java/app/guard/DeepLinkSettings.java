/*
 * Keeps deep-link settings current on a timer. updateSettings hands SettingsFetcher.fetchSettings
 * to a ThreadUtils2 background task. applySettings stores the settings JSON, notifies
 * SettingsFetcher and UriMatcher, and re-arms a delayed message on a main-looper handler. That
 * handler's handleMessage calls updateSettings again, so each applySettings call schedules the
 * next update.
 */
package app.guard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;

import app.clipboard.DeepLinkDependAccessor;
import app.clipboard.UriMatcher;
import app.clipboard.util.ThreadUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeepLinkSettings {

    public static final String TAG = "k.i.f1.a.a.t.c";
    /**
     * Token placed in message.obj. The handler checks it and removeMessages matches on it, so the
     * same constant must be used in both places.
     */
    private static final String TAG_SETTINGS_CHANGED = "deep_link_settings_id";
    public static final Handler sHandler = new SettingsHandler();

    public static void updateSettings() {
        IDeepLinkDepend depend = DeepLinkApi.getDeepLinkDepend();
        depend.logD(TAG, "start to update Settings");
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                SettingsFetcher.fetchSettings();
            }
        });
    }

    /**
     * settings_data must be non-null, since optLong is read before any check. The interval is in
     * seconds and defaults to 3600 when the key is missing.
     */
    public static void applySettings(JSONObject settings_data) {
        long intervalInSeconds = settings_data.optLong("update_settings_interval", 3600);
        saveSettings(DeepLinkApi.getApplication(), settings_data);
        SettingsFetcher.refreshSettings();
        // reschedule the next periodic settings update
        sHandler.removeMessages(37, TAG_SETTINGS_CHANGED);
        Message message = Message.obtain();
        message.obj = TAG_SETTINGS_CHANGED;
        message.what = 37;
        // Converts seconds to milliseconds: the default 3600 gives a delay of 3,600,000 ms, one
        // hour.
        sHandler.sendMessageDelayed(message, intervalInSeconds * 1000);

        UriMatcher.onSettingsUpdated();
    }

    public static void saveSettings(Context context, JSONObject settingsData) {
        // The in-memory snapshot is set before the null checks, so a null settingsData clears it
        // and the SettingsStore getters fall back to preferences.
        SettingsStore.setSettingsJson(settingsData);
        if (context == null) {
            return;
        }
        if (settingsData == null) {
            return;
        }
        // Each value falls back to its default when its key is absent, and that default is then
        // written to preferences.
        int timeout = settingsData.optInt("deeplink_timeout", 60000);
        long intervalInSeconds = settingsData.optLong("update_settings_interval", 3600);
        long verifyTimeoutInSeconds = settingsData.optLong("clipboard_verify_timeout", 0);
        boolean check_clipboard = settingsData.optBoolean("deeplink_forbid_check_clipboard", false);
        boolean enable_sdk_monitor = settingsData.optBoolean("enable_sdk_monitor", true);
        boolean deeplink_device_fingerprint_ab = settingsData.optBoolean("deeplink_device_fingerprint_ab", true);
        JSONArray domainPatternList = settingsData.optJSONArray("deeplink_domains");
        JSONArray patternList = settingsData.optJSONArray("deeplink_fission_patterns");

        SettingsStore.saveInt(context, "deeplink_timeout", timeout);
        SettingsStore.saveLong(context, "update_settings_interval", intervalInSeconds);
        SettingsStore.saveLong(context, "clipboard_verify_timeout", verifyTimeoutInSeconds);
        SettingsStore.saveBoolean(context, "deeplink_forbid_check_clipboard", check_clipboard);
        SettingsStore.saveBoolean(context, "enable_sdk_monitor", enable_sdk_monitor);
        SettingsStore.saveBoolean(context, "deeplink_device_fingerprint_ab", deeplink_device_fingerprint_ab);
        // Lists are written only when present, so a missing array keeps the previously stored
        // value.
        if (domainPatternList != null) {
            SettingsStore.saveString(context, "deeplink_domains", domainPatternList.toString());
        }
        if (patternList != null) {
            SettingsStore.saveString(context, "deeplink_fission_patterns", patternList.toString());
        }
    }

    public static class SettingsHandler extends Handler {

        public SettingsHandler() {
            // Bound to the main looper, so handleMessage runs on the main thread; updateSettings
            // then moves the fetch off it.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 37) {
                Object what = msg.obj;
                // The obj check lets the handler ignore other messages that share code 37.
                if (what instanceof String && TAG_SETTINGS_CHANGED.equals(what.toString())) {
                    IDeepLinkDepend depend = DeepLinkDependAccessor.getDepend();
                    if (depend != null) {
                        depend.logD(TAG, "updating settings regularly");
                    }
                    updateSettings();
                }
            }
        }
    }
}
