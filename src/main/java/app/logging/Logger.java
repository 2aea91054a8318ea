package app.logging;

import java.util.Map;

/**
 * Logger of the executor, watch-dog and web-cache jobs; lines go to the common Logger like
 * AppLog's.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public static final String DEFAULT_TAG = "Logger";

    public final void log(String tag, String message) {
        com.bytedance.common.utility.Logger.i(tag, message);
    }

    public static void debug(String tag, String message) {
        com.bytedance.common.utility.Logger.d(tag, message);
    }

    /**
     * Logs the throwable; extra entries are appended as " key=value".
     */
    public final void logException(Throwable throwable, String tag, Map<String, String> extra) {
        StringBuilder message = new StringBuilder(String.valueOf(throwable));
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                message.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        com.bytedance.common.utility.Logger.e(tag == null ? DEFAULT_TAG : tag, message.toString(), throwable);
    }

    /**
     * The call with defaults: bit 2 of mask leaves out tag, bit 4 leaves out extra.
     */
    public static void logException(Logger logger, Throwable throwable, String tag, Map<String, String> extra, int mask, Object marker) {
        logger.logException(throwable, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : extra);
    }
}
