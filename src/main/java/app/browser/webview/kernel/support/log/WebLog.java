package app.browser.webview.kernel.support.log;

import android.util.Log;

/**
 * The web view kernel's log lines (the web page stats log through it): a tag and the message, or the error.
 */
public final class WebLog {
    private WebLog() {
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
