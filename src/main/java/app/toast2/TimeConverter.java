/*
 * Reads the monotonic nanosecond clock and scales it down to the requested TimeScale by integer
 * division.
 */
package app.toast2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TimeConverter {
    public static final TimeConverter instance = new TimeConverter();

    /**
     * For MS the loop divides twice, so 5,000,000 ns returns 5; any remainder is dropped at each
     * step.
     */
    public final long getTime(@NotNull TimeScale unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        long nanoTime = System.nanoTime();
        // Each step up the scale divides by 1000
        for (TimeScale next = TimeScale.NANO; next != unit; next = next.next()) {
            nanoTime /= (long) 1000;
        }
        return nanoTime;
    }
}
