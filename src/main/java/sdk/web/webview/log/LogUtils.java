package sdk.web.webview.log;

import android.util.Log;

/**
 * The web view kit's log lines: a tag, the method that logs, and the message or the error.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
