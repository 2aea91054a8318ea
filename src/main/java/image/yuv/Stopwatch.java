/*
 * Holds the last start time for each tag, in wall-clock milliseconds; markStart overwrites it, and
 * elapsedSince measures from it without clearing it.
 */
package image.yuv;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Stopwatch {
    @NotNull
    public  static final Stopwatch instance;

    public static final ConcurrentHashMap<String, Long> startTimes;

    public final long elapsedSince(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        long elapsed;
        // A tag with no recorded start yields 0 rather than a time measured from the epoch.
        if (!((startTimes.get(tag))==null)) {
            long now = System.currentTimeMillis();
            Long value = startTimes.get(tag);
            if (value == null){
                value = 0L;
            }
            elapsed = now - value;
        } else {
            elapsed = 0L;
        }

        return elapsed;
    }

    /**
     * Calling this again for the same tag restarts its timing.
     */
    public final void markStart(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        startTimes.put(tag, System.currentTimeMillis());
    }

    static {
        Stopwatch stopwatch;
        stopwatch = new Stopwatch();
        instance = stopwatch;
        startTimes = new ConcurrentHashMap<>();
    }
}
