/*
 * Accumulates timing per tag: start stores a start time in Stopwatch, and stop adds the time since
 * then to durations and increments counts, so durations divided by counts gives a mean per tag.
 */
package image.yuv;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Performance tracker for the converter
 */
public final class PerfTracker {
    @NotNull
    public static final PerfTracker instance;

    @NotNull
    public static final ConcurrentHashMap<String, Long> durations;
    @NotNull
    public static final ConcurrentHashMap<String, Integer> counts;

    public final void start(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Stopwatch.instance.markStart(tag);
    }

    /**
     * Synchronized so that two stop calls cannot interleave their read-then-put on the maps and
     * lose an update. Example: stops of 5 ms and then 7 ms leave 12 and 2; a tag that was never
     * started adds 0 but is still counted.
     */
    public final synchronized void stop(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        long elapsed = Stopwatch.instance.elapsedSince(tag);
        Long previousDuration = durations.get(tag);
        long previous;
        if(previousDuration == null){
            previous = 0L;
        } else {previous = previousDuration.longValue();}
        durations.put(tag, previous + elapsed);
        Integer previousCount = counts.get(tag);
        if(previousCount == null){
            previousCount = 0;
        }
        counts.put(tag,previousCount+1);
    }

    static {
        PerfTracker tracker;
        tracker = new PerfTracker();
        instance = tracker;
        durations = new ConcurrentHashMap<>();
        counts = new ConcurrentHashMap<>();
    }
}
