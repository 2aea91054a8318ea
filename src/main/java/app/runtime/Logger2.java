/*
 * Routes tagged messages to a replaceable LogPrinter and drops those below a static minimum level,
 * comparing levels by enum ordinal. The default printer writes through android.util.Log.
 */
package app.runtime;

import android.util.Log;

/**
 * Lightweight logging facade with level filtering and pluggable output sink.
 *
 * <p>Supports DEBUG, INFO, WARNING, ERROR levels (and NONE to disable).
 */
public final class Logger2 {
    /**
     * Declaration order is the severity order that log() uses. NONE sorts last, so as the minimum
     * it drops every message from DEBUG to ERROR.
     */
    public enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        NONE
    }

    public static LogLevel minLevel = LogLevel.INFO;
    public static boolean debugEnabled = false;
    public static LogPrinter printer = new LogPrinter() {
        @Override public void print(String tag, String message, LogLevel priority) {
            Log.println(toPriority(priority), tag, message);
        }

        // Maps levels to the android.util.Log priority constants DEBUG 3, INFO 4, WARN 5 and ERROR
        // 6. NONE falls back to 2, which is VERBOSE.
        public final int toPriority(LogLevel level) {
            switch (level) {
                case DEBUG:
                    return 3;
                case INFO:
                    return 4;
                case WARNING:
                    return 5;
                case ERROR:
                    return 6;
                default:
                    return 2;
            }
        }
    };

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void debug(String tag, String message) {
        log(tag, message, LogLevel.DEBUG);
    }

    public static void info(String tag, String message) {
        log(tag, message, LogLevel.INFO);
    }

    public static void error(String tag, String message) {
        log(tag, message, LogLevel.ERROR);
    }

    public static void log(String tag, String message) {
        log(tag, message, LogLevel.INFO);
    }

    public static void logException(Throwable throwable, String tag, String message) {
        error(throwable, tag, message);
    }

    public static void error(Throwable throwable, String tag, String message) {
        log(tag, message + "\n" + Log.getStackTraceString(throwable), LogLevel.ERROR);
    }

    public static void setLevel(LogLevel logLevel) {
        minLevel = logLevel;
        // Only this setter updates debugEnabled; assigning minLevel directly leaves it unchanged.
        if (logLevel == LogLevel.DEBUG) {
            debugEnabled = true;
        } else {
            debugEnabled = false;
        }
    }

    public static void setPrinter(LogPrinter logPrinter) {
        printer = logPrinter;
    }

    public static void log(String tag, String message, LogLevel logLevel) {
        // Example: with the default minLevel INFO, debug() compares ordinal 0 with 1 and prints
        // nothing, while error() passes with 3.
        if (logLevel.ordinal() >= minLevel.ordinal()) {
            printer.print(tag, message, logLevel);
        }
    }
}
