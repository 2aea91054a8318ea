/*
 * Stores background colors for three view states (normal, pressed, disabled), each as a solid
 * color or a start/end gradient pair, plus one gradient orientation and two ripple colors. Any
 * color equal to colorFallback counts as unset, and the OrFallback and getSolid getters walk a
 * fixed chain of other fields before settling on gray or transparent 0. hasNormalGradient and
 * hasDisableGradient tell a drawable builder whether to use a gradient pair or a solid color. With
 * the no-argument constructor every color starts at Integer.MAX_VALUE, equal to colorFallback, so
 * everything is unset until written.
 */
package ui.background;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundStyle {
    /**
     * Sentinel that every other color is compared against; being final, the meaning of unset
     * cannot change after construction, and a field holding exactly this value is treated as unset
     * whatever color it would otherwise encode.
     */
    public final int colorFallback;

    /**
     * Solid normal fill, and also the late fallback for the solid pressed color, the disabled
     * color and the normal ripple color before gray or 0.
     */
    public int colorNormal;

    public int colorPressed;

    public int colorDisable;

    /**
     * Start and end of the normal gradient; a gradient is drawn only when both are set, as
     * hasNormalGradient checks.
     */
    public int colorNormalStart;

    public int colorNormalEnd;

    /**
     * Pressed gradient ends; each falls back to its normal counterpart and then gray through the
     * OrFallback getters.
     */
    public int colorPressedStart;

    public int colorPressedEnd;

    public int colorDisableStart;

    public int colorDisableEnd;

    /**
     * One direction shared by the gradients of all three states, set by index through
     * setGradientOrientation(int).
     */
    @NotNull
    public GradientDrawable.Orientation gradientOrientation;

    /**
     * Explicit ripple colors; when unset, the two ripple getters fall back through gradient start
     * and solid colors.
     */
    public int colorRippleNormal;

    public int colorRipplePressed;

    /**
     * Resolves the pressed gradient end: the pressed end if set, else the normal end, else gray;
     * for example, pressedEnd unset and normalEnd 0xFF0000FF gives 0xFF0000FF.
     */
    public final int getColorPressedEndOrFallback() {
        if (this.colorPressedEnd != this.colorFallback) {
            return this.colorPressedEnd;
        } else {
            return this.colorNormalEnd != this.colorFallback ? this.colorNormalEnd : -7829368/*Color.GRAY*/;
        }
    }


    /**
     * Same chain for the start: pressed start, then normal start, then gray.
     */
    public final int getColorPressedStartOrFallback() {
        if (this.colorPressedStart != this.colorFallback) {
            return this.colorPressedStart;
        } else {
            return this.colorNormalStart != this.colorFallback ? this.colorNormalStart : -7829368/*Color.GRAY*/;
        }
    }

    public final void setColorDisable(int colorDisable) {
        this.colorDisable = colorDisable;
    }

    public final int getColorDisableEnd() {
        return this.colorDisableEnd;
    }

    public final void setColorDisableEnd(int colorDisableEnd) {
        this.colorDisableEnd = colorDisableEnd;
    }

    public final int getColorDisableStart() {
        return this.colorDisableStart;
    }

    public final void setColorDisableStart(int colorDisableStart) {
        this.colorDisableStart = colorDisableStart;
    }

    public final int getColorNormal() {
        return this.colorNormal;
    }

    public final int getColorNormalEnd() {
        return this.colorNormalEnd;
    }

    public final int getColorNormalStart() {
        return this.colorNormalStart;
    }

    public final void setColorNormal(int colorNormal) {
        this.colorNormal = colorNormal;
    }

    public final void setColorNormalEnd(int colorNormalEnd) {
        this.colorNormalEnd = colorNormalEnd;
    }

    public final void setColorNormalStart(int colorNormalStart) {
        this.colorNormalStart = colorNormalStart;
    }

    public final int getColorPressed() {
        return this.colorPressed;
    }

    public final void setColorPressed(int colorPressed) {
        this.colorPressed = colorPressed;
    }

    public final int getColorPressedEnd() {
        return this.colorPressedEnd;
    }

    public final void setColorPressedEnd(int colorPressedEnd) {
        this.colorPressedEnd = colorPressedEnd;
    }

    public final void setColorPressedStart(int colorPressedStart) {
        this.colorPressedStart = colorPressedStart;
    }

    public final int getColorPressedStart() {
        return this.colorPressedStart;
    }

    public final void setColorRippleNormal(int colorRippleNormal) {
        this.colorRippleNormal = colorRippleNormal;
    }

    public final void setColorRipplePressed(int colorRipplePressed) {
        this.colorRipplePressed = colorRipplePressed;
    }

    /**
     * Normal ripple: the explicit ripple color, else the normal gradient start, else the solid
     * normal color, else gray; when both a gradient start and a solid color are set, the gradient
     * start wins.
     */
    public final int getColorRippleNormalOrFallback() {
        if (this.colorRippleNormal != this.colorFallback) {
            return this.colorRippleNormal;
        } else if (this.colorNormalStart != this.colorFallback) {
            return this.colorNormalStart;
        } else {
            return this.colorNormal != this.colorFallback ? this.colorNormal : -7829368/*Color.GRAY*/;
        }
    }


    /**
     * Pressed ripple falls back through pressed start and solid pressed color only, never through
     * normal colors, so with no pressed color set the result is gray.
     */
    public final int getColorRipplePressedOrFallback() {
        if (this.colorRipplePressed != this.colorFallback) {
            return this.colorRipplePressed;
        } else if (this.colorPressedStart != this.colorFallback) {
            return this.colorPressedStart;
        } else {
            return this.colorPressed != this.colorFallback ? this.colorPressed : -7829368/*Color.GRAY*/;
        }
    }


    /**
     * Solid disabled chain: disabled, then pressed, then normal, then gray; for example, with only
     * colorNormal set the result is colorNormal.
     */
    public final int getColorDisableOrFallback() {
        if (this.colorDisable != this.colorFallback) {
            return this.colorDisable;
        } else if (this.colorPressed != this.colorFallback) {
            return this.colorPressed;
        } else {
            return this.colorNormal != this.colorFallback ? this.colorNormal : -7829368/*Color.GRAY*/;
        }
    }

    @NotNull
    public final GradientDrawable.Orientation getGradientOrientation() {
        return this.gradientOrientation;
    }

    /**
     * 纯色模式下取普通色，没有则 0。
     */
    public final int getSolidNormalColor() {
        // 0 is fully transparent as an ARGB int, so an unset normal color leaves the fill
        // invisible rather than gray.
        return this.colorNormal != this.colorFallback ? this.colorNormal : 0;
    }

    /**
     * 纯色模式下取按压色，没有则 普通色，再没有则 0。
     */
    public final int getSolidPressedColor() {
        // Unlike the gradient and ripple getters, this chain ends at transparent 0 instead of
        // gray.
        if (this.colorPressed != this.colorFallback) {
            return this.colorPressed;
        } else {
            return this.colorNormal != this.colorFallback ? this.colorNormal : 0;
        }
    }

    /**
     * Indices 1 to 7 select the listed directions; 0 and every other value, negatives included,
     * give LEFT_RIGHT, so an absent attribute read as 0 also lands there. For example, 2 gives
     * TOP_BOTTOM.
     */
    public final void setGradientOrientation(int orientationIndex) {
        GradientDrawable.Orientation orientation;
        switch(orientationIndex) {
            case 1:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            default:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        }

        this.gradientOrientation = orientation;
    }

    /**
     * True only when both ends are set; with just one end set, callers fall back to a solid color.
     */
    public final boolean hasNormalGradient() {
        return this.colorNormalStart != this.colorFallback && this.colorNormalEnd != this.colorFallback;
    }

    /**
     * Same rule for the disabled pair, independent of whether the normal pair is set.
     */
    public final boolean hasDisableGradient() {
        return this.colorDisableStart != this.colorFallback && this.colorDisableEnd != this.colorFallback;
    }

    public BackgroundStyle(int colorFallback, @ColorInt int colorNormal, @ColorInt int colorPressed, @ColorInt int colorDisable, @ColorInt int colorNormalStart, @ColorInt int colorNormalEnd, @ColorInt int colorPressedStart, @ColorInt int colorPressedEnd, @ColorInt int colorDisableStart, @ColorInt int colorDisableEnd, @NotNull GradientDrawable.Orientation gradientOrientation, @ColorInt int colorRippleNormal, @ColorInt int colorRipplePressed) {
        this.colorFallback = colorFallback;
        this.colorNormal = colorNormal;
        this.colorPressed = colorPressed;
        this.colorDisable = colorDisable;
        this.colorNormalStart = colorNormalStart;
        this.colorNormalEnd = colorNormalEnd;
        this.colorPressedStart = colorPressedStart;
        this.colorPressedEnd = colorPressedEnd;
        this.colorDisableStart = colorDisableStart;
        this.colorDisableEnd = colorDisableEnd;
        this.gradientOrientation = gradientOrientation;
        this.colorRippleNormal = colorRippleNormal;
        this.colorRipplePressed = colorRipplePressed;
    }

    // 按 mask 中置位的参数使用默认值：colorFallback 默认 Integer.MAX_VALUE，
    // colorPressed/colorDisable 回退到 colorNormal，其余颜色回退到 colorFallback
    public BackgroundStyle(int colorFallback, int colorNormal, int colorPressed, int colorDisable, int colorNormalStart, int colorNormalEnd, int colorPressedStart, int colorPressedEnd, int colorDisableStart, int colorDisableEnd, GradientDrawable.Orientation gradientOrientation, int colorRippleNormal, int colorRipplePressed, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces one parameter, from 1 for colorFallback up to 4096 for
        // colorRipplePressed. Defaults for colorNormal, colorPressed and colorDisable are built
        // from the earlier resolved values: mask 4 with colorNormal 5 gives colorPressed 5, while
        // mask 6 gives colorPressed equal to colorFallback.
        this((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback,
                (mask & 2) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorNormal,
                (mask & 4) != 0 ? ((mask & 2) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorNormal) : colorPressed,
                (mask & 8) != 0 ? ((mask & 2) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorNormal) : colorDisable,
                (mask & 16) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorNormalStart,
                (mask & 32) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorNormalEnd,
                (mask & 64) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorPressedStart,
                (mask & 128) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorPressedEnd,
                (mask & 256) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorDisableStart,
                (mask & 512) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorDisableEnd,
                (mask & 1024) != 0 ? GradientDrawable.Orientation.LEFT_RIGHT : gradientOrientation,
                (mask & 2048) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorRippleNormal,
                (mask & 4096) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : colorFallback) : colorRipplePressed);
    }

    public BackgroundStyle() {
        // 8191 sets all thirteen low bits, so every argument here is ignored: colorFallback
        // becomes Integer.MAX_VALUE, every color equals it, and orientation becomes LEFT_RIGHT
        // despite the null passed.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (GradientDrawable.Orientation)null, 0, 0, 8191, (DefaultConstructorMarker)null);
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof BackgroundStyle) {
                BackgroundStyle other = (BackgroundStyle)o;
                // Compares all thirteen fields; orientation goes through the null-safe
                // Intrinsics.areEqual, the colors through ==.
                if (this.colorFallback == other.colorFallback && this.colorNormal == other.colorNormal && this.colorPressed == other.colorPressed && this.colorDisable == other.colorDisable && this.colorNormalStart == other.colorNormalStart && this.colorNormalEnd == other.colorNormalEnd && this.colorPressedStart == other.colorPressedStart && this.colorPressedEnd == other.colorPressedEnd && this.colorDisableStart == other.colorDisableStart && this.colorDisableEnd == other.colorDisableEnd && Intrinsics.areEqual(this.gradientOrientation, other.gradientOrientation) && this.colorRippleNormal == other.colorRippleNormal && this.colorRipplePressed == other.colorRipplePressed) {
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
        // Folds the fields with multiplier 31 in declaration order, matching the fields used by
        // equals; int overflow simply wraps.
        int result = (((((((((Integer.hashCode(this.colorFallback) * 31 + Integer.hashCode(this.colorNormal)) * 31
                + Integer.hashCode(this.colorPressed)) * 31 + Integer.hashCode(this.colorDisable)) * 31
                + Integer.hashCode(this.colorNormalStart)) * 31 + Integer.hashCode(this.colorNormalEnd)) * 31
                + Integer.hashCode(this.colorPressedStart)) * 31 + Integer.hashCode(this.colorPressedEnd)) * 31
                + Integer.hashCode(this.colorDisableStart)) * 31 + Integer.hashCode(this.colorDisableEnd)) * 31;
        GradientDrawable.Orientation orientation = this.gradientOrientation;
        // A null orientation contributes 0 before the two ripple colors are folded in.
        return ((result + (orientation != null ? orientation.hashCode() : 0)) * 31 + Integer.hashCode(this.colorRippleNormal)) * 31
                + Integer.hashCode(this.colorRipplePressed);
    }


    @Override
    @NotNull
    public String toString() {
        return "BackgroundStyle(colorFallback=" + this.colorFallback + ", colorNormal=" + this.colorNormal + ", colorPressed=" + this.colorPressed + ", colorDisable=" + this.colorDisable + ", colorNormalStart=" + this.colorNormalStart + ", colorNormalEnd=" + this.colorNormalEnd + ", colorPressedStart=" + this.colorPressedStart + ", colorPressedEnd=" + this.colorPressedEnd + ", colorDisableStart=" + this.colorDisableStart + ", colorDisableEnd=" + this.colorDisableEnd + ", gradientOrientation=" + this.gradientOrientation + ", colorRippleNormal=" + this.colorRippleNormal + ", colorRipplePressed=" + this.colorRipplePressed + ")";
    }
}
