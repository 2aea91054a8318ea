package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import k.i.u.a.d.k_2;

import org.json.JSONObject;

/**
 * Stand-in for SDKMonitorUtils of the APM SDK monitor (served by no registry), under the shrunk
 * member names its callers use. The real SDK keeps one monitor per app id, set up by the init
 * call, and uploads what it is given to the configured report hosts; here the monitor of an app
 * id exists once the init call ran and sends nothing (no monitor server). Before init, a(aid)
 * answers null, as the real one does.
 */
public final class SDKMonitorUtils {
    private static final Map<String, k_2> MONITORS = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    /** Sets the settings (config) urls of an app id; no monitor server here. */
    public static void a(String aid, List<String> urls) {
    }

    /** Sets the report (collect) urls of an app id; no monitor server here. */
    public static void b(String aid, List<String> urls) {
    }

    /** Initialises the monitor of an app id with its header and common params. */
    public static void a(Context context, String aid, JSONObject header, k_2.i_2 params) {
        MONITORS.put(aid, new k_2(aid, header, params));
    }

    /** The monitor of an app id, null before its init. */
    public static k_2 a(String aid) {
        return MONITORS.get(aid);
    }

    /** Whether a monitor was initialised (the room's enter log reports it as "monitorsdk"). */
    public static boolean a() {
        return !MONITORS.isEmpty();
    }

    /** a(aid, urls) under the SDK's own name, as the package SDK's monitor calls it. */
    public static void setSettingsUrls(String aid, List<String> urls) {
        a(aid, urls);
    }

    /** b(aid, urls) under the SDK's own name. */
    public static void setCollectUrls(String aid, List<String> urls) {
        b(aid, urls);
    }

    /** The init call under the SDK's own name. */
    public static void initMonitor(Context context, String aid, JSONObject header, k_2.i_2 params) {
        a(context, aid, header, params);
    }

    /** The monitor of an app id under the SDK's own name, null before its init. */
    public static k_2 getInstance(String aid) {
        return a(aid);
    }
}
