/*
 * Holds a stroke width and three state colours, where any colour equal to colorFallback counts as
 * unset. The resolve methods go down a chain: disable falls back to press, press falls back to the
 * normal colour, and the last step is transparent. The no-argument constructor uses
 * Integer.MAX_VALUE as the sentinel for every colour and sets the width to 0. Setters change the
 * fields in place, and equals and hashCode read their current values.
 */
package app.ui.style2;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StrokeStyle {
    // 等于该值的颜色视为未设置
    public final int colorFallback;
    public float strokeWidth;
    public int strokeColor; //描边色
    public int strokePressColor; //描边色
    public int strokeDisableColor; //描边色

    public StrokeStyle(int colorFallback, float strokeWidth, @ColorInt int strokeColor,
                       @ColorInt int strokePressColor, @ColorInt int strokeDisableColor) {
        this.colorFallback = colorFallback;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.strokePressColor = strokePressColor;
        this.strokeDisableColor = strokeDisableColor;
    }

    public StrokeStyle() {
        // All three colours start equal to the sentinel, so each resolve method returns
        // transparent until a colour is set.
        this(Integer.MAX_VALUE, 0.0F, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final int getStrokeColor() {
        return strokeColor;
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final int getStrokePressColor() {
        return strokePressColor;
    }

    public final void setStrokePressColor(int strokePressColor) {
        this.strokePressColor = strokePressColor;
    }

    public final void setStrokeDisableColor(int strokeDisableColor) {
        this.strokeDisableColor = strokeDisableColor;
    }

    /**
     * Unlike the other two, this does not look at the press or disable colours.
     */
    public final int getResolveStrokeColor() {
        //描边色已设置（不等于 colorFallback）时直接返回
        if (strokeColor != colorFallback) {
            return strokeColor;
        }
        return Color.TRANSPARENT;
    }

    /**
     * Example: with the disable colour unset and the press colour set, the press colour is
     * returned even if strokeColor is also set.
     */
    public final int getResolveDisableColor() {
        //描边色已设置（不等于 colorFallback）时直接返回
        if (strokeDisableColor != colorFallback) {
            return strokeDisableColor;
        }
        if (strokePressColor != colorFallback) {
            return strokePressColor;
        }
        if (strokeColor != colorFallback) {
            return strokeColor;
        }
        return Color.TRANSPARENT;
    }

    /**
     * Never consults strokeDisableColor.
     */
    public final int resolvePressColor() {
        //描边色已设置（不等于 colorFallback）时直接返回
        if (strokePressColor != colorFallback) {
            return strokePressColor;
        }
        if (strokeColor != colorFallback) {
            return strokeColor;
        }
        return Color.TRANSPARENT;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle other = (StrokeStyle) o;
        // Float.compare treats two NaN widths as equal and 0.0 and -0.0 as different, which
        // matches Float.hashCode.
        return colorFallback == other.colorFallback
                && Float.compare(strokeWidth, other.strokeWidth) == 0
                && strokeColor == other.strokeColor
                && strokePressColor == other.strokePressColor
                && strokeDisableColor == other.strokeDisableColor;
    }

    @Override
    public int hashCode() {
        return (((Integer.hashCode(colorFallback) * 31 + Float.hashCode(strokeWidth)) * 31
                + Integer.hashCode(strokeColor)) * 31 + Integer.hashCode(strokePressColor)) * 31
                + Integer.hashCode(strokeDisableColor);
    }

    @Override
    @NotNull
    public String toString() {
        return "StrokeStyle(colorFallback=" + colorFallback + ", strokeWidth=" + strokeWidth + ", strokeColor="
                + strokeColor + ", strokePressColor=" + strokePressColor + ", strokeDisableColor="
                + strokeDisableColor + ")";
    }
}
