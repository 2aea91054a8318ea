/*
 * Thin singleton wrapper that forwards debug, info and error messages to Android's Log at the
 * matching level; error also passes an optional throwable for its stack trace.
 */
package app.imageselector;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 简易日志包装，输出到 Logcat。
 */
public final class Logger {

    private Logger() {}

    @NotNull
    public static final Logger INSTANCE = new Logger();

    public void debug(@NotNull String tag, @NotNull String msg) {
        Log.d(tag, msg);
    }

    public void info(@NotNull String tag, @NotNull String msg) {
        Log.i(tag, msg);
    }

    public void error(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
