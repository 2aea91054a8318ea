/*
 * Immutable pair of x and y scale factors with value equality.
 */
package k.i.l0.a.renderer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data class for scale point.
 */
public final class ScalePoint {
    public final float scaleX;
    public final float scaleY;

    public ScalePoint(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final float getScaleY() {
        return scaleY;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof ScalePoint) {
                ScalePoint other = (ScalePoint) o;
                // Float.compare counts NaN as equal to NaN and separates 0.0 from -0.0, which
                // agrees with Float.hashCode, so equal objects hash alike.
                if (Float.compare(scaleX, other.scaleX) == 0 && Float.compare(scaleY, other.scaleY) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines the two parts in order, so swapping scaleX and scaleY usually changes
        // it.
        return Float.hashCode(scaleX) * 31 + Float.hashCode(scaleY);
    }

    @Override
    @NotNull
    public String toString() {
        // For scales 1.5 and 2 this gives ScaleAdapter(scaleX=1.5, scaleY=2.0).
        return "ScaleAdapter(scaleX=" + scaleX + ", scaleY=" + scaleY + ")";
    }
}
