package com.ss.video.rtc.oner.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the host app is a debug build. The engine syncs the flag from the app's context when it
 * is created; until then the app counts as a release build, so nothing is echoed to logcat.
 */
public class AppUtils {
    private static volatile boolean sIsDebug = false;

    public static void synIsDebug(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo info = context.getApplicationInfo();
        sIsDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return sIsDebug;
    }
}
