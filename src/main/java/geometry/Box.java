/*
 * Wraps an ordered list of Point2 values as a serializable value type; its equality, hash and
 * printed form all come from that list.
 */
package geometry;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Box implements Serializable {

    @JvmField
    @NotNull
    public final List<Point2> points;

    /**
     * Keeps the given list itself rather than a copy, so later changes by whoever holds that list
     * show through this box and its hash.
     */
    public Box(@NotNull List<Point2> list) {
        Intrinsics.checkNotNullParameter(list, "points");
        this.points = list;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof Box) && Intrinsics.areEqual(this.points, ((Box) obj).points);
        }
        return true;
    }

    public int hashCode() {
        List<Point2> list = this.points;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @NotNull
    public String toString() {
        return "Box(points=" + this.points + ")";
    }
}
