/*
 * Gates Android logcat output behind one mutable static threshold. Each call compares that
 * threshold with the platform priority constant of its own kind before forwarding the message.
 */
package eltato.core;

import android.util.Log;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogKt {
    // A message is logged only when this threshold is at least the priority of its kind.
    public static int level = 1;

    @JvmStatic
    public static final boolean isEnabled() {
        // True only for thresholds above ERROR, such as 7.
        return level > Log.ERROR;
    }

    @JvmStatic
    public static final void error(@Nullable String tag, @Nullable String msg) {
        if (level < Log.ERROR) return;
        // String.valueOf makes a null message log as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    @JvmStatic
    public static final void info(@Nullable String tag, @Nullable String msg) {
        if (level < Log.INFO) return;
        Log.i(tag, String.valueOf(msg));
    }

    @JvmStatic
    public static final void warn(@Nullable String tag, @Nullable String msg) {
        if (level < Log.WARN) return;
        Log.w(tag, String.valueOf(msg));
    }

    @JvmStatic
    public static final void debug(@Nullable String tag, @Nullable String msg) {
        if (level < Log.DEBUG) return;
        Log.d(tag, String.valueOf(msg));
    }

    @JvmStatic
    public static final void logException(@NotNull Exception e) {
        // Unlike the message methods, this one prints only while the threshold is below DEBUG, so
        // the default of 1 prints stack traces.
        if (level < Log.DEBUG) e.printStackTrace();
    }
}
