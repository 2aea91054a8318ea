/*
 * Corner radii as a mutable value type: one uniform cornerRadius plus four independent per-corner
 * radii, with equality and hashing over all five. Nothing here combines the uniform value with the
 * corners, and hasAnyRadius looks only at the four corners.
 */
package app.style;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RadiusStyle {
    /**
     * 四个角的圆角大小
     */
    public float cornerRadius;
    public float radiusTL;
    public float radiusTR;
    public float radiusBR;
    public float radiusBL;

    public float getCornerRadius() {
        return cornerRadius;
    }

    /** The setter that the size configs (LargeSizeConfig ...) call for cornerRadius. */
    public void setRadius(float radius) {
        // Writes the same field as setCornerRadius, so the two setters are interchangeable.
        this.cornerRadius = radius;
    }

    public float getRadiusBL() {
        return radiusBL;
    }

    public float getRadiusBR() {
        return radiusBR;
    }

    public float getRadiusTL() {
        return radiusTL;
    }

    public float getRadiusTR() {
        return radiusTR;
    }

    public RadiusStyle(float cornerRadius, float radiusTL, float radiusTR, float radiusBR, float radiusBL) {
        this.cornerRadius = cornerRadius;
        this.radiusTL = radiusTL;
        this.radiusTR = radiusTR;
        this.radiusBR = radiusBR;
        this.radiusBL = radiusBL;
    }

    /**
     * 按 mask 将未传的值置为 0
     */
    public RadiusStyle(float cornerRadius, float radiusTL, float radiusTR, float radiusBR, float radiusBL, int mask,
            DefaultConstructorMarker marker) {
        // Mask bits zero the matching argument in order: 1 cornerRadius, 2 TL, 4 TR, 8 BR, 0x10
        // BL. Example: mask 0x1E keeps only cornerRadius and zeroes every corner.
        this((mask & 1) != 0 ? 0.0F : cornerRadius, (mask & 2) != 0 ? 0.0F : radiusTL,
                (mask & 4) != 0 ? 0.0F : radiusTR, (mask & 8) != 0 ? 0.0F : radiusBR,
                (mask & 0x10) != 0 ? 0.0F : radiusBL);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRadiusTL(float radiusTL) {
        this.radiusTL = radiusTL;
    }

    public void setRadiusTR(float radiusTR) {
        this.radiusTR = radiusTR;
    }

    public void setRadiusBR(float radiusBR) {
        this.radiusBR = radiusBR;
    }

    public void setRadiusBL(float radiusBL) {
        this.radiusBL = radiusBL;
    }

    public boolean hasAnyRadius() {
        // Sums the four corners only: cornerRadius 8 with all corners 0 returns false, while
        // corners 0, 0, 0, 4 return true.
        return radiusTL + radiusTR + radiusBR + radiusBL > 0;
    }

    public RadiusStyle(){
        // All five values start at 0, so hasAnyRadius is false until a corner is set.
        this(0,0,0,0,0);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof RadiusStyle) {
            RadiusStyle other = (RadiusStyle) o;
            // Float.compare makes NaN equal to itself and 0.0 unequal to -0.0, matching the
            // Float.hashCode values used in hashCode.
            return Float.compare(cornerRadius, other.cornerRadius) == 0 && Float.compare(radiusTL, other.radiusTL) == 0
                    && Float.compare(radiusTR, other.radiusTR) == 0 && Float.compare(radiusBR, other.radiusBR) == 0
                    && Float.compare(radiusBL, other.radiusBL) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((Float.hashCode(cornerRadius) * 31 + Float.hashCode(radiusTL)) * 31 + Float.hashCode(radiusTR)) * 31
                + Float.hashCode(radiusBR)) * 31 + Float.hashCode(radiusBL);
    }

    @Override
    @NotNull
    public String toString() {
        return "RadiusStyle(cornerRadius=" + cornerRadius + ", radius_TL=" + radiusTL + ", radius_TR=" + radiusTR
                + ", radius_BR=" + radiusBR + ", radius_BL=" + radiusBL + ")";
    }
}
