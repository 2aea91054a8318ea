package lib.social.share.sdk.core.impl.util;

import android.util.Log;

/**
 * Stands in for the outside share SDK's Logger (no registry serves the SDK): writes the SDK's log lines
 * to the Android log.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
