/*
 * Persists websocket app configurations as one JSON array string in WsAppPrefs. loadApps parses
 * that string and keeps each entry that passes isValidApp, keyed by its channel key. saveApps runs
 * the same filter before writing the entries back. Both methods print exceptions instead of
 * throwing them, so a failure yields a partial or unchanged result.
 */
package ws.app.store;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.app.IWsApp;
import com.bytedance.common.wschannel.model.SsWsApp;
import com.bytedance.common.wschannel.server.WsChannelService;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.ws.channel.WsAppPrefs;
import app.common.ws.util.StringUtils;

import org.json.JSONArray;

public class WsAppStore implements AppStore {
    public static final String TAG = "";

    public final Context context;

    public WsAppStore(Context context) {
        this.context = context;
    }


    @Override
    public Map<Integer, IWsApp> loadApps() {
        // LinkedHashMap keeps the JSON order. If two entries share a channel key, the later one
        // replaces the earlier.
        Map<Integer, IWsApp> apps = new LinkedHashMap<>();
        // An exception partway through the loop returns the entries already added.
        try {
            String jsonStr = WsAppPrefs.getInstance(context)
                    .getWsAppsJson();

            Logger.d(TAG, "load from sp : " + jsonStr);

            if (TextUtils.isEmpty(jsonStr)) {
                return apps;
            }

            JSONArray jsonArray = new JSONArray(jsonStr);
            int len = jsonArray.length();
            if (len <= 0) {
                return apps;
            }

            for (int i = 0; i < len; i++) {
                SsWsApp wsApp = new SsWsApp.Builder().fromJson(jsonArray.optJSONObject(i));
                if (isValidApp(wsApp)) {
                    apps.put(WsChannelService.getChannelKey(wsApp), wsApp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apps;
    }

    /**
     * An app is valid only if it is non-null and its channel id, app id, app version and fpid are
     * all positive. Its install id, device id and app key must be non-empty, it must have at least
     * one connect URL, and its state must be 0.
     */
    public final boolean isValidApp(IWsApp app) {
        if (app == null) {
            return false;
        }
        if (app.getChannelId() <= 0) {
            return false;
        }
        if (app.getAppId() <= 0) {
            return false;
        }
        if (StringUtils.isEmpty(app.getInstallId())) {
            return false;
        }
        if (app.getAppVersion() <= 0) {
            return false;
        }
        if (app.getConnectUrls().isEmpty()) {
            return false;
        }
        if (StringUtils.isEmpty(app.getDeviceId())) {
            return false;
        }
        if (app.getFpid() <= 0) {
            return false;
        }
        if (StringUtils.isEmpty(app.getAppKey())) {
            return false;
        }
        return app.getState() == 0;
    }

    @Override
    public void saveApps(Map<Integer, IWsApp> apps) {
        // A null map leaves the stored JSON untouched, while an empty map writes an empty array.
        if (apps == null) {
            return;
        }

        JSONArray array = new JSONArray();
        // The class lock is held only while the array is built and is released before the prefs
        // write.
        synchronized (WsChannelService.class) {
            for (Map.Entry<Integer, IWsApp> item : apps.entrySet()) {
                // 只有有效的 app 才加入落库
                try {
                    // If one entry throws, only that entry is skipped.
                    if (isValidApp(item.getValue())) {
                        array.put(item.getValue().toJson());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            Logger.d(TAG, "save to sp : " + array.toString());
            WsAppPrefs.getInstance(context)
                    .setWsAppsJson(array.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
