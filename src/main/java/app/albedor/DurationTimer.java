/*
 * Measures milliseconds since a per-tag start mark, keeping marks from SystemClock.elapsedRealtime
 * in a shared concurrent map; markStart records or overwrites a mark and getElapsed reads it.
 */
package app.albedor;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class DurationTimer {
    public static final ConcurrentHashMap<String, Long> timeMap = new ConcurrentHashMap<>();

    private DurationTimer() {
    }

    @JvmStatic
    public static final void markStart(@NotNull String tag) {
        DurationTimer.timeMap.put(tag, SystemClock.elapsedRealtime());
    }

    @JvmStatic
    public static final long getElapsed(@NotNull String tag) {
        long elapsed;
        // An unmarked tag gives 0; for example, a mark at 1000 read at 1750 gives 750.
        if (DurationTimer.timeMap.get(tag) == null) {
            elapsed = 0;
        } else {
            elapsed = SystemClock.elapsedRealtime();
            Long value = DurationTimer.timeMap.get(tag);

            elapsed -= value;
        }
        return elapsed;
    }

}
