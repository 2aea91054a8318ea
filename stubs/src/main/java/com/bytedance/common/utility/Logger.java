package com.bytedance.common.utility;

import android.util.Log;

/**
 * Stands in for the common utility library's logger: messages at or above the log level go to the
 * registered handler (its members keep the library's shrunk names), or to android.util.Log when
 * none is registered.
 */
public final class Logger {
    private static volatile int logLevel = Log.DEBUG;
    private static volatile c handler;

    private Logger() {
    }

    /**
     * A log sink. a(level) says whether a level is written; the others write one message:
     * a debug, b error, c info, e verbose, f warn (and d error) with two arguments; a debug,
     * b error, d verbose, e warn with a throwable.
     */
    public abstract static class c {
        public abstract boolean a(int level);

        public abstract void a(String tag, String msg);

        public abstract void b(String tag, String msg);

        public abstract void c(String tag, String msg);

        public abstract void d(String tag, String msg);

        public abstract void e(String tag, String msg);

        public abstract void f(String tag, String msg);

        public abstract void a(String tag, String msg, Throwable tr);

        public abstract void b(String tag, String msg, Throwable tr);

        public abstract void d(String tag, String msg, Throwable tr);

        public abstract void e(String tag, String msg, Throwable tr);
    }

    public static void registerLogHandler(c logHandler) {
        handler = logHandler;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static boolean debug() {
        return logLevel <= Log.DEBUG;
    }

    private static boolean on(int level) {
        c h = handler;
        return level >= logLevel && (h == null || h.a(level));
    }

    public static void v(String tag, String msg) {
        if (on(Log.VERBOSE)) {
            if (handler != null) handler.e(tag, msg); else Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d("Logger", msg);
    }

    public static void d(String tag, String msg) {
        if (on(Log.DEBUG)) {
            if (handler != null) handler.a(tag, msg); else Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i("Logger", msg);
    }

    public static void i(String tag, String msg) {
        if (on(Log.INFO)) {
            if (handler != null) handler.c(tag, msg); else Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w("Logger", msg);
    }

    public static void w(String tag, String msg) {
        if (on(Log.WARN)) {
            if (handler != null) handler.f(tag, msg); else Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (on(Log.WARN)) {
            if (handler != null) handler.e(tag, msg, tr); else Log.w(tag, msg, tr);
        }
    }

    public static void e(String msg) {
        e("Logger", msg);
    }

    public static void e(String tag, String msg) {
        if (on(Log.ERROR)) {
            if (handler != null) handler.b(tag, msg); else Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (on(Log.ERROR)) {
            if (handler != null) handler.b(tag, msg, tr); else Log.e(tag, msg, tr);
        }
    }
}
