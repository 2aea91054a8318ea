/*
 * Immutable integer point with x, y and z coordinates, compared and hashed by value.
 */
package stopwatch.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StopwatchPosition {
    public final int x;
    public final int y;
    public final int z;

    public StopwatchPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StopwatchPosition))
            return false;
        StopwatchPosition that = (StopwatchPosition) other;
        return this.x == that.x &&
               this.y == that.y &&
               this.z == that.z;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(v) is v itself, so (1, 2, 3) gives (1*31+2)*31+3 = 33*31+3 = 1026.
        return (Integer.hashCode(x) * 31 +
               Integer.hashCode(y)) * 31 +
               Integer.hashCode(z);
    }

    @NotNull
    @Override
    public String toString() {
        return "StopwatchPosition(x=" + x + ", y=" + y + ", z=" + z + ")";
    }
}
