package lib.core.log;

import android.util.Log;

/**
 * Logger of the feature-engineering bridge (VelriNia and its bridge implementations), reached as
 * Logger2.INSTANCE. Lines go to logcat under the caller's tag; error logs a caught throwable with
 * its stack trace, under the tag given or "VelriNia" when it is empty.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(Throwable throwable, String tag, String message) {
        Log.e(tag == null || tag.isEmpty() ? "VelriNia" : tag, message == null ? "" : message, throwable);
    }

    public void logException(Throwable throwable, String tag, String message) {
        error(throwable, tag, message);
    }
}
