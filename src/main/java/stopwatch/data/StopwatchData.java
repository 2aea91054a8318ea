/*
 * Immutable value describing one stopwatch: its state, id, begin timestamp, duration and two
 * corner positions. equals and hashCode both use all six fields, so two instances built from equal
 * values compare equal and hash alike. This makes the class usable as a map key or for change
 * detection. toString lists every field by name.
 */
package stopwatch.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 表示计时器的数据
 */
public final class StopwatchData {
    @NotNull public final StopwatchState state;
    @NotNull public final String id;
    public final long beginTimeStamp;
    public final long duration;
    @NotNull public final StopwatchPosition topLeft;
    @NotNull public final StopwatchPosition bottomRight;

    public StopwatchData(
            @NotNull StopwatchState state,
            @NotNull String id,
            long beginTimeStamp,
            long duration,
            @NotNull StopwatchPosition topLeft,
            @NotNull StopwatchPosition bottomRight) {
        // Values are stored as given, without checks on range or ordering.
        this.state = state;
        this.id = id;
        this.beginTimeStamp = beginTimeStamp;
        this.duration = duration;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StopwatchData))
            return false;
        StopwatchData that = (StopwatchData) other;
        // Longs are compared with ==; the object fields use a null-tolerant equality check that
        // delegates to equals.
        return Intrinsics.areEqual(this.state, that.state) &&
               Intrinsics.areEqual(this.id, that.id) &&
               this.beginTimeStamp == that.beginTimeStamp &&
               this.duration == that.duration &&
               Intrinsics.areEqual(this.topLeft, that.topLeft) &&
               Intrinsics.areEqual(this.bottomRight, that.bottomRight);
    }

    @Override
    public int hashCode() {
        // Folds each field into the running total as total * 31 + fieldHash, starting with state;
        // int overflow wraps silently. Long.hashCode(v) is v ^ (v >>> 32), so a small non-negative
        // value such as 5 hashes to 5.
        return ((((state.hashCode() * 31 +
               id.hashCode()) * 31 +
               Long.hashCode(beginTimeStamp)) * 31 +
               Long.hashCode(duration)) * 31 +
               topLeft.hashCode()) * 31 +
               bottomRight.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Nested positions print through their own toString, for example
        // topLeft=StopwatchPosition(x=1, y=2, z=3).
        return "StopwatchData(state=" + state + ", id=" + id +
                ", beginTimeStamp=" + beginTimeStamp + ", duration=" + duration +
                ", topLeft=" + topLeft + ", bottomRight=" + bottomRight + ")";
    }
}
