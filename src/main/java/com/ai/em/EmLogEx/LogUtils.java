/*
 * Static facade that forwards each level-specific log call to one shared Logger and exposes three
 * shared configuration objects. Error logging is expanded here rather than forwarded: the message,
 * an optional detail line and the throwable are each written as separate error lines. The
 * throwable is written as its simple class name and message, then one indented line per stack
 * frame, then each cause in turn after a "Cause by" line.
 */
package com.ai.em.EmLogEx;

import com.apkfuns.logutils.Log2FileConfig;
import com.apkfuns.logutils.LogConfig;
import com.apkfuns.logutils.Printer;

/**
 * this class is wrapper for LogUtils
 */
public final class LogUtils {
    private static Logger printer = new Logger();
    private static LogConfigImpl logConfig = LogConfigImpl.getInstance();
    private static Log2FileConfigImpl log2FileConfig = Log2FileConfigImpl.getInstance();
    private static EmLogConfig emLogConfig = EmLogConfig.getSingleton();

    public static void d(String message, Object... args) {
        printer.d(message, args);
    }

    /**
     * Here the detail comes before the throwable, so the arguments are reordered for the
     * throwable-first overload, which prints message, then message2, then the trace.
     */
    public static void e(String message, String message2, Throwable throwable) {
        e(message, throwable, message2);
    }

    public static void e(String message, Throwable throwable) {
        e(message, throwable, null);
    }

    public static void e(String message, Throwable throwable, String detailMessage) {
        if (message != null) {
            printer.e(message);
        }
        if (detailMessage != null) {
            printer.e(detailMessage);
        }

        e(throwable);
    }

    /**
     * Recursion follows getCause until it returns null, and a null throwable prints nothing. For
     * an exception wrapping one cause, the output is its name line, its frames, "Cause by", then
     * the cause's name line and frames.
     */
    public static void e(Throwable throwable) {
        if (throwable != null) {
            printer.e(throwable.getClass().getSimpleName() + "," + throwable.getMessage());

            for (StackTraceElement e : throwable.getStackTrace()) {
                printer.e("    " + e);
            }

            if (throwable.getCause() != null) {
                printer.e("Cause by");
                e(throwable.getCause());
            }
        }
    }

    public static EmLogConfig getEmLogConfig() {
        return emLogConfig;
    }

    public static Log2FileConfig getLog2FileConfig() {
        return log2FileConfig;
    }

    public static LogConfig getLogConfig() {
        return logConfig;
    }

    public static void i(String message, Object... args) {
        printer.i(message, args);
    }

    public static void json(String jsonContent) {
        printer.json(jsonContent);
    }

    public static Printer tag(String tag) {
        return printer.setTag(tag);
    }

    public static void v(String message, Object... args) {
        printer.v(message, args);
    }

    public static void w(String message, Object... args) {
        printer.w(message, args);
    }

    public static void wtf(String message, Object... args) {
        printer.wtf(message, args);
    }

    public static void xml(String xml) {
        printer.xml(xml);
    }

    public static void d(Object object) {
        printer.d(object);
    }

    public static void i(Object object) {
        printer.i(object);
    }

    public static void v(Object object) {
        printer.v(object);
    }

    public static void w(Object object) {
        printer.w(object);
    }

    public static void wtf(Object object) {
        printer.wtf(object);
    }

    /**
     * The casts select the three-argument overload with a null detail and a null throwable, so
     * only the message line is logged.
     */
    public static void e(String message) {
        e(message, (String) null, (Throwable) null);
    }

}
