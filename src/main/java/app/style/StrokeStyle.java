/*
 * Stroke width plus normal, pressed and disabled stroke colors, where a color equal to
 * colorFallback counts as unset. The OrDefault getters resolve an unset color by falling back from
 * disabled to pressed to normal, ending at Color.TRANSPARENT rather than at the sentinel.
 */
package app.style;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StrokeStyle {

    /**
     * 所有默认值与这个值相同的则代表未设置。
     */
    public final int colorFallback;

    /**
     * Has no unset marker; the defaulting constructor uses 0.
     */
    public float strokeWidth;

    @ColorInt
    public int strokeColor;

    @ColorInt
    public int strokePressColor;

    @ColorInt
    public int strokeDisableColor;

    public StrokeStyle(int colorFallback, float strokeWidth, int strokeColor, int strokePressColor, int strokeDisableColor) {
        this.colorFallback = colorFallback;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.strokePressColor = strokePressColor;
        this.strokeDisableColor = strokeDisableColor;
    }

    /**
     * 按 mask 填入默认值：未传的颜色使用 colorFallback，未传的宽度为 0
     */
    public StrokeStyle(int colorFallback, float strokeWidth, int strokeColor, int strokePressColor, int strokeDisableColor,
            int mask, DefaultConstructorMarker marker) {
        // Unlike ColorStyle and TextStyle, each omitted color is set to colorFallback itself
        // instead of copying the previous color, so resolution is left to the getters. Bits: 1
        // fallback, 2 width, 4 color, 8 pressed, 0x10 disabled. Example: mask 0x19 with
        // strokeColor BLUE leaves pressed and disabled unset, and both of their getters then
        // return BLUE.
        if ((mask & 1) != 0) {
            colorFallback = Integer.MAX_VALUE;
        }
        this.colorFallback = colorFallback;
        this.strokeWidth = (mask & 2) != 0 ? 0.0F : strokeWidth;
        this.strokeColor = (mask & 4) != 0 ? colorFallback : strokeColor;
        this.strokePressColor = (mask & 8) != 0 ? colorFallback : strokePressColor;
        this.strokeDisableColor = (mask & 0x10) != 0 ? colorFallback : strokeDisableColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokePressColor(int strokePressColor) {
        this.strokePressColor = strokePressColor;
    }

    public int getStrokePressColorOrDefault(){
        // Example: pressed unset and stroke BLUE returns BLUE; both unset returns
        // Color.TRANSPARENT rather than colorFallback.
        if (strokePressColor != colorFallback) {
            return strokePressColor;
        } else if (strokeColor != colorFallback) {
            return strokeColor;
        } else {
            return Color.TRANSPARENT;
        }
    }

    public int getStrokeColorOrDefault() {
        return strokeColor != colorFallback ? strokeColor : Color.TRANSPARENT;
    }

    public StrokeStyle() {
        // Mask 31 marks all five arguments as omitted: colorFallback is Integer.MAX_VALUE, width 0
        // and every color unset, so each OrDefault getter returns Color.TRANSPARENT.
        this(0,0f,0,0,0,31,null);
    }

    public int getStrokeDisableColorOrDefault() {
        // The same chain one step longer: disabled, then pressed, then normal, stopping at the
        // first color that differs from colorFallback.
        if (strokeDisableColor != colorFallback) {
            return strokeDisableColor;
        } else if (strokePressColor != colorFallback) {
            return strokePressColor;
        } else if (strokeColor != colorFallback) {
            return strokeColor;
        } else {
            return Color.TRANSPARENT;
        }
    }


    public void setStrokeDisableColor(int strokeDisableColor) {
        this.strokeDisableColor = strokeDisableColor;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof StrokeStyle) {
            StrokeStyle other = (StrokeStyle) o;
            // Width is compared with Float.compare, consistent with the Float.hashCode used in
            // hashCode.
            return colorFallback == other.colorFallback && Float.compare(strokeWidth, other.strokeWidth) == 0
                    && strokeColor == other.strokeColor && strokePressColor == other.strokePressColor
                    && strokeDisableColor == other.strokeDisableColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((Integer.hashCode(colorFallback) * 31 + Float.hashCode(strokeWidth)) * 31 + Integer.hashCode(strokeColor))
                * 31 + Integer.hashCode(strokePressColor)) * 31 + Integer.hashCode(strokeDisableColor);
    }

    @Override
    @NotNull
    public String toString() {
        return "StrokeStyle(colorFallback=" + colorFallback + ", strokeWidth=" + strokeWidth + ", strokeColor="
                + strokeColor + ", strokePressColor=" + strokePressColor + ", strokeDisableColor=" + strokeDisableColor
                + ")";
    }
}
