package app.sdk.log;

import android.util.Log;

/**
 * Logger of the script-executor SDK (executor factory, debug sessions, error reporter): the Java
 * callers reach it as Logger2.instance, the Kotlin ones call its static helpers. Lines go to logcat.
 */
public final class Logger2 {
    public static final Logger2 instance = new Logger2();

    private static final String TAG = "Teldalix";

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
