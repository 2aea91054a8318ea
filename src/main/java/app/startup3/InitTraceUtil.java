/*
 * Runs startup work inside an android.os.Trace section and writes init log lines, but only when
 * the debug flag is on; otherwise blocks run untraced and messages are dropped. The flag is
 * computed once, on first use, by TraceEnabledInitializer through a Kotlin Lazy.
 */
package app.startup3;

import android.os.Trace;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 简单的初始化 Trace 工具
 */
public final class InitTraceUtil {

    public static final InitTraceUtil INSTANCE = new InitTraceUtil();

    /**
     * The Lazy caches the first result, so the flag cannot change for the rest of the process.
     */
    public static final Lazy enabledLazy = LazyKt.lazy(TraceEnabledInitializer.INSTANCE);

    public void traceSection(@NotNull String section, @NotNull Function0<Unit> block) {
        if (isTraceEnabled()) {
            Trace.beginSection(section);
            block.invoke();
            Trace.endSection();
        } else {
            block.invoke();
        }
    }

    public void logInit(@NotNull String msg) {
        if (isTraceEnabled()) {
            Log.i("InitTraceUtil", msg);
        }
    }

    public boolean isTraceEnabled() {
        return (boolean) enabledLazy.getValue();
    }
}
