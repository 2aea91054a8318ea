package com.ss.android.common.applog;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for TeaAgent of the AppLog analytics SDK (served by no registry). The real SDK sends
 * events to its log server and registers the device there; no log server is reached here: events
 * and misc logs are only handed to the registered global callbacks (misc logs to nobody), the
 * device is never registered, so device id, install id and client UDID stay unknown (null), as
 * AppLog answers.
 */
public final class TeaAgent {
    private static final CopyOnWriteArrayList<GlobalEventCallback> globalEventCallbacks =
            new CopyOnWriteArrayList<>();

    private static volatile TeaConfig config;

    private TeaAgent() {
    }

    /** Keeps the config; no log server is contacted, so the device stays unregistered. */
    public static void init(TeaConfig teaConfig) {
        config = teaConfig;
    }

    /** The config of the last init, null before it. */
    public static TeaConfig getConfig() {
        return config;
    }

    public static String getServerDeviceId() {
        return AppLog.getServerDeviceId();
    }

    public static String getInstallId() {
        return null;
    }

    public static String getClientUDID() {
        return null;
    }

    /** Nothing was registered, so there is nothing to clear. */
    public static void clearDidAndIid(Context context, String reason) {
    }

    /** Returns at once: no device registration is ever under way. */
    public static void tryWaitDeviceInit() {
    }

    public static void onActivityCreate(Activity activity) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void registerGlobalEventCallback(GlobalEventCallback callback) {
        if (callback != null) {
            globalEventCallbacks.add(callback);
        }
    }

    public static void onEvent(Context context, String category, String tag) {
        onEvent(context, category, tag, null, 0L, 0L, null);
    }

    public static void onEvent(Context context, String category, String tag, String label, long value,
                               long extValue, JSONObject extJson) {
        String json = extJson != null ? extJson.toString() : null;
        for (GlobalEventCallback callback : globalEventCallbacks) {
            callback.onEvent(category, tag, label, value, extValue, false, json);
        }
    }

    public static void recordMiscLog(Context context, String logType, JSONObject log) {
    }
}
