// Stand-in for ALog, the agile logger SDK (com.ss.android.agilelogger; no registry serves it): a
// small working replacement that writes each line to logcat. It keeps no log files, so a flush
// does nothing and no files are found for a time range.
package com.ss.android.agilelogger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ALog {
    private static volatile boolean debug;
    private static volatile String packageClassName;

    private ALog() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * The class whose frames are skipped when the caller of a line is looked up; null resets it.
     */
    public static void setsPackageClassName(String className) {
        packageClassName = className;
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * Takes the file settings; this stand-in writes to logcat only, so it keeps nothing of them.
     */
    public static void init(ALogConfig config) {
    }

    public static void asyncFlush() {
    }

    public static List<String> getALogFiles(long startTime, long endTime) {
        return new ArrayList<>();
    }
}
