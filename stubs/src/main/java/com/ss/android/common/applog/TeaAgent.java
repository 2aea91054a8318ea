package com.ss.android.common.applog;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for TeaAgent of the AppLog analytics SDK (served by no registry). The real SDK sends
 * events to its log server and registers the device there; no log server is reached here: events
 * and misc logs are only handed to the registered global callbacks (misc logs to nobody). init
 * registers the install with DeviceRegister (ids made once and kept on the device); before init
 * device id and install id are unknown (null), as AppLog answers; the client UDID stays null.
 */
public final class TeaAgent {
    private static final CopyOnWriteArrayList<GlobalEventCallback> globalEventCallbacks =
            new CopyOnWriteArrayList<>();

    private static volatile TeaConfig config;

    private TeaAgent() {
    }

    /** Keeps the config and registers the device (DeviceRegister); no log server is contacted. */
    public static void init(TeaConfig teaConfig) {
        config = teaConfig;
        DeviceRegister.start(teaConfig.context);
    }

    /** The config of the last init, null before it. */
    public static TeaConfig getConfig() {
        return config;
    }

    public static String getServerDeviceId() {
        return AppLog.getServerDeviceId();
    }

    public static String getInstallId() {
        return AppLog.getInstallId();
    }

    public static String getClientUDID() {
        return null;
    }

    /** Forgets the ids: the next init registers the install anew. */
    public static void clearDidAndIid(Context context, String reason) {
        DeviceRegister.clear(context);
    }

    /** Returns at once: init registers the device before it returns. */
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
