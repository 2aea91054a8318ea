// Stand-in for com.bytedance.common.utility.Logger of common utility library (no registry serves it):
// a log facade that writes to android.util.Log, or to the handler that the app registers (LogManager).
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {

    /** The handler that LogManager registers: a(level) filters; the other methods write one level each. */
    public abstract static class c {
        public abstract boolean a(int level);

        public abstract void a(String tag, String msg);

        public abstract void a(String tag, String msg, Throwable tr);

        public abstract void b(String tag, String msg);

        public abstract void b(String tag, String msg, Throwable tr);

        public abstract void c(String tag, String msg);

        public abstract void d(String tag, String msg);

        public abstract void d(String tag, String msg, Throwable tr);

        public abstract void e(String tag, String msg);

        public abstract void e(String tag, String msg, Throwable tr);

        public abstract void f(String tag, String msg);
    }

    private static int level = Log.INFO;
    private static c handler;

    private Logger() {
    }

    public static void registerLogHandler(c h) {
        handler = h;
    }

    public static void setLogLevel(int l) {
        level = l;
    }

    public static int getLogLevel() {
        return level;
    }

    public static boolean debug() {
        return level <= Log.DEBUG;
    }

    private static boolean on(int l) {
        return handler != null ? handler.a(l) : l >= level;
    }

    public static void v(String tag, String msg) {
        if (!on(Log.VERBOSE)) return;
        if (handler != null) handler.e(tag, msg); else if (msg != null) Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (!on(Log.VERBOSE)) return;
        if (handler != null) handler.d(tag, msg, tr); else Log.v(tag, msg, tr);
    }

    public static void d(String msg) {
        d("Logger", msg);
    }

    public static void d(String tag, String msg) {
        if (!on(Log.DEBUG)) return;
        if (handler != null) handler.a(tag, msg); else if (msg != null) Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (!on(Log.DEBUG)) return;
        if (handler != null) handler.a(tag, msg, tr); else Log.d(tag, msg, tr);
    }

    public static void i(String msg) {
        i("Logger", msg);
    }

    public static void i(String tag, String msg) {
        if (!on(Log.INFO)) return;
        if (handler != null) handler.c(tag, msg); else if (msg != null) Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (!on(Log.INFO)) return;
        if (handler != null) handler.c(tag, msg + '\n' + Log.getStackTraceString(tr)); else Log.i(tag, msg, tr);
    }

    public static void w(String msg) {
        w("Logger", msg);
    }

    public static void w(String tag, String msg) {
        if (!on(Log.WARN)) return;
        if (handler != null) handler.f(tag, msg); else if (msg != null) Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (!on(Log.WARN)) return;
        if (handler != null) handler.e(tag, msg, tr); else Log.w(tag, msg, tr);
    }

    public static void e(String msg) {
        e("Logger", msg);
    }

    public static void e(String tag, String msg) {
        if (!on(Log.ERROR)) return;
        if (handler != null) handler.b(tag, msg); else if (msg != null) Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (!on(Log.ERROR)) return;
        if (handler != null) handler.b(tag, msg, tr); else Log.e(tag, msg, tr);
    }
}
