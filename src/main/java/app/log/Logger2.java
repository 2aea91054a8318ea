package app.log;

import android.util.Log;

import java.util.Map;

/**
 * Shared logger of the package-update and user-profile jobs, reached as Logger2.Logger2. Each
 * line goes to logcat under the caller's tag.
 */
public final class Logger2 {
    public static final Logger2 Logger2 = new Logger2();
    public static final Logger2 INSTANCE = Logger2;

    public static final String DEFAULT_TAG = "Logger2";

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Logs the throwable with its stack trace; extra entries are appended as " key=value".
     */
    public void logException(Throwable throwable, String tag, Map<String, String> extra) {
        StringBuilder message = new StringBuilder(String.valueOf(throwable));
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                message.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        Log.e(tag == null ? DEFAULT_TAG : tag, message.toString(), throwable);
    }

    public void logException(Throwable throwable, String tag, String message) {
        Log.e(tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, String.valueOf(message), throwable);
    }

    /**
     * The call with defaults: bit 2 of mask leaves out tag, bit 4 leaves out extra.
     */
    public static void logException$default(Logger2 logger, Throwable throwable, String tag, Map<String, String> extra, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tag = null;
        }
        if ((mask & 4) != 0) {
            extra = null;
        }
        logger.logException(throwable, tag, extra);
    }

    public static void logException(Logger2 logger, Throwable throwable, String tag, Map<String, String> extra, int mask, Object marker) {
        logException$default(logger, throwable, tag, extra, mask, marker);
    }

    /**
     * Lines of the package jobs that carry no level of their own; logged at debug level.
     */
    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Logcat needs no setup; the package SDK's start calls this before its first line.
     */
    public static void init() {
    }

    public static void logError(Throwable throwable) {
        Log.e(DEFAULT_TAG, String.valueOf(throwable), throwable);
    }

    /**
     * The throwable form of the package SDK's callers: the same defaults as logException$default.
     */
    public static void logThrowable$default(Logger2 logger, Throwable throwable, String tag, Map<String, String> extra, int mask, Object marker) {
        logException$default(logger, throwable, tag, extra, mask, marker);
    }

    public static void log(Logger2 logger, Throwable throwable, String tag, Map<String, String> extra, int mask, Object marker) {
        logException$default(logger, throwable, tag, extra, mask, marker);
    }
}
