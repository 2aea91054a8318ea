/*
 * Value holder for one point of a gradient line: position, timestamp, pressure, width, alpha,
 * radius and raw width. Equality and hashing are value-based over all eight fields.
 */
package app.board.text;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GradientLinePoint {


    public float alpha;

    public float radius;

    public float rawWidth;

    public long ts;

    public float pressure;

    public float width;

    public float x;
    public float y;

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final long getTs() {
        return ts;
    }


    public final float getAlpha() {
        return alpha;
    }


    public final void setAlpha(float f) {
        this.alpha = f;
    }


    public final float getRawWidth() {
        return rawWidth;
    }

    public final float getPressure() {
        return pressure;
    }


    public final float getWidth() {
        return width;
    }

    public final void setWidth(float f) {
        this.width = f;
    }


    /**
     * Arguments map in order to x, y, ts, pressure, width, alpha, radius and rawWidth; w fills
     * width and raw fills rawWidth.
     */
    public GradientLinePoint(float x, float y, long ts , float pressure, float w, float alpha, float radius, float raw) {
        super();
        this.x = x;
        this.y = y;
        this.ts = ts;
        this.pressure = pressure;
        this.width = w;
        this.alpha = alpha;
        this.radius = radius;
        this.rawWidth = raw;
    }


    /**
     * Defaults every field to zero except alpha, which starts at 1.0.
     */
    public GradientLinePoint() {
        this(0.0f, 0.0f, 0L, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GradientLinePoint)) {
            return false;
        }
        GradientLinePoint other1 = (GradientLinePoint) other;
        // Float.compare is used instead of ==, so two NaN values count as equal while 0.0f and
        // -0.0f do not. This keeps equals consistent with the Float.hashCode values used in
        // hashCode.
        return Float.compare(x, other1.x) == 0
            && Float.compare(y, other1.y) == 0
            && ts == other1.ts
            && Float.compare(pressure, other1.pressure) == 0
            && Float.compare(width, other1.width) == 0
            && Float.compare(alpha, other1.alpha) == 0
            && Float.compare(radius, other1.radius) == 0
            && Float.compare(rawWidth, other1.rawWidth) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using the usual multiplier 31. Because
        // width and alpha have setters, changing them after the point is stored in a hash-based
        // collection changes its hash.
        return ((((((Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Long.hashCode(ts)) * 31 + Float
            .hashCode(pressure)) * 31 + Float.hashCode(width)) * 31 + Float
            .hashCode(alpha)) * 31 + Float.hashCode(radius)) * 31 + Float.hashCode(rawWidth);
    }

    @Override
    @NotNull
    public String toString() {
        return "GradientLinePoint(x=" + x + ", y=" + y + ", ts=" + ts + ", pressure=" + pressure + ", width=" + width + ", alpha=" + alpha + ", radius=" + radius + ", rawWidth=" + rawWidth + ')';
    }
}
