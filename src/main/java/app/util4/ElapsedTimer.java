/*
 * Records a start time per tag in a shared concurrent map and reports the milliseconds since that
 * mark. It uses the elapsedRealtime clock, which keeps counting through deep sleep and is
 * unaffected by wall-clock changes.
 */
package app.util4;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 耗时统计工具类，提供开始计时和获取耗时的方法
 *
 */
public final class ElapsedTimer{
    public static final ConcurrentHashMap<String, Long> timeMap;

    @JvmStatic
    public static final long getElapsedTime(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // A tag that was never marked gives 0. Reading does not remove the mark, so repeated calls
        // measure from the same start until markStart overwrites it.
        return timeMap.get(tag) == null ? 0L : SystemClock.elapsedRealtime() - timeMap.get(tag);
    }

    @JvmStatic
    public static final void markStart(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        timeMap.put(tag, SystemClock.elapsedRealtime());
    }

    static {
        new ElapsedTimer();
        timeMap = new ConcurrentHashMap<>();
    }
}
