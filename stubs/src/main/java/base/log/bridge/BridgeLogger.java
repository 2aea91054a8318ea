package base.log.bridge;

import android.util.Log;

/**
 * Stand-in for the log SDK's bridge logger (served by no registry): writes to logcat.
 */
public final class BridgeLogger {
    private BridgeLogger() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
