package geometry;

import java.io.Serializable;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One corner of a recognised Box, in image pixels, as PointConverter copies it from the query SDK's
 * point. Compared by value, so two boxes with the same corners are equal.
 */
public final class Point2 implements Serializable {

    @JvmField
    public final int x;

    @JvmField
    public final int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof Point2) && this.x == ((Point2) obj).x && this.y == ((Point2) obj).y;
        }
        return true;
    }

    public int hashCode() {
        return this.x * 31 + this.y;
    }

    @NotNull
    public String toString() {
        return "Point2(x=" + this.x + ", y=" + this.y + ")";
    }
}
