package app.web.browser.log;

import android.util.Log;

/**
 * The browser kit's log lines (the web page stats log through it): a tag and the message, or the error.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
