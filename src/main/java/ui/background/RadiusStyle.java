/*
 * Holds a uniform corner radius and four per-corner radii as a mutable value object, all zero by
 * default. The constructors take corners clockwise from top-left (TL, TR, BR, BL), which differs
 * from the field order, so positional arguments must follow the constructor signature. equals and
 * hashCode cover all five floats.
 */
package ui.background;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RadiusStyle {
    public float cornerRadius;

    public float radiusTL;

    public float radiusBL;

    public float radiusBR;

    public float radiusTR;

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final float getRadiusTL() {
        return this.radiusTL;
    }

    public final float getRadiusBL() {
        return this.radiusBL;
    }

    public final float getRadiusBR() {
        return this.radiusBR;
    }

    public final float getRadiusTR() {
        return this.radiusTR;
    }

    public RadiusStyle(float cornerRadius, float radiusTL, float radiusTR, float radiusBR, float radiusBL) {
        this.cornerRadius = cornerRadius;
        this.radiusTL = radiusTL;
        this.radiusTR = radiusTR;
        this.radiusBR = radiusBR;
        this.radiusBL = radiusBL;
    }

    // 按 mask 中置位的参数使用默认值 0
    public RadiusStyle(float cornerRadius, float radiusTL, float radiusTR, float radiusBR, float radiusBL, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 zero cornerRadius, TL, TR, BR and BL respectively; for example,
        // mask 1 keeps the four corners but clears the uniform radius.
        this((mask & 1) != 0 ? 0.0F : cornerRadius, (mask & 2) != 0 ? 0.0F : radiusTL, (mask & 4) != 0 ? 0.0F : radiusTR,
                (mask & 8) != 0 ? 0.0F : radiusBR, (mask & 16) != 0 ? 0.0F : radiusBL);
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final void setRadiusTL(float radiusTL) {
        this.radiusTL = radiusTL;
    }

    public final void setRadiusBL(float radiusBL) {
        this.radiusBL = radiusBL;
    }

    public final void setRadiusBR(float radiusBR) {
        this.radiusBR = radiusBR;
    }

    public final void setRadiusTR(float radiusTR) {
        this.radiusTR = radiusTR;
    }

    public RadiusStyle() {
        // 31 sets all five bits, so every value becomes 0.
        this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, (DefaultConstructorMarker)null);
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof RadiusStyle) {
                RadiusStyle other = (RadiusStyle)o;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==, which keeps equals consistent with Float.hashCode.
                if (Float.compare(this.cornerRadius, other.cornerRadius) == 0 && Float.compare(this.radiusTL, other.radiusTL) == 0 && Float.compare(this.radiusTR, other.radiusTR) == 0 && Float.compare(this.radiusBR, other.radiusBR) == 0 && Float.compare(this.radiusBL, other.radiusBL) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        // Same 31-multiplier fold, in constructor order: uniform, TL, TR, BR, BL.
        return (((Float.hashCode(this.cornerRadius) * 31 + Float.hashCode(this.radiusTL)) * 31 + Float.hashCode(this.radiusTR)) * 31
                + Float.hashCode(this.radiusBR)) * 31 + Float.hashCode(this.radiusBL);
    }


    @Override
    @NotNull
    public String toString() {
        return "RadiusStyle(cornerRadius=" + this.cornerRadius + ", radiusTL=" + this.radiusTL + ", radius_TR=" + this.radiusTR + ", radius_BR=" + this.radiusBR + ", radius_BL=" + this.radiusBL + ")";
    }
}
