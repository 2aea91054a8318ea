package app.common2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Build facts the video player asks: whether this is a debug build (the debuggable flag of the
 * application). A null context counts as a release build.
 */
public final class BuildUtils {
    private BuildUtils() {
    }

    public static boolean isDebugBuild(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Debug switches (engine logs) are on exactly in debug builds. */
    public static boolean isDebugEnable(Context context) {
        return isDebugBuild(context);
    }
}
