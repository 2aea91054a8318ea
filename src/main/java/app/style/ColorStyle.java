/*
 * Icon colors for normal, pressed and disabled states, where any field equal to colorFallback
 * counts as unset. The OrDefault getters resolve an unset state by falling back from disabled to
 * pressed to normal, ending at black.
 */
package app.style;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图标颜色样式
 */
public final class ColorStyle {

    /**
     * 所有默认值与这个值相同的则代表未设置。
     */
    public final int colorFallback;

    /**
     * 普通状态
     */
    @ColorInt
    public int normalIconColor;

    /**
     * 按下状态
     */
    @ColorInt
    public int pressedIconColor;

    /**
     * 关闭或不可使用
     */
    @ColorInt
    public int disableIconColor;

    public ColorStyle(int colorFallback, int normalIconColor, int pressedIconColor, int disableIconColor) {
        this.colorFallback = colorFallback;
        this.normalIconColor = normalIconColor;
        this.pressedIconColor = pressedIconColor;
        this.disableIconColor = disableIconColor;
    }

    /**
     * 按 mask 填入默认值：未传的颜色依次沿用前一个值
     */
    public ColorStyle(int colorFallback, int normalIconColor, int pressedIconColor, int disableIconColor, int mask,
            DefaultConstructorMarker marker) {
        // Each mask bit marks an omitted argument: 1 fallback, 2 normal, 4 pressed, 8 disabled.
        // Because each omitted color copies the value computed just before it, passing only
        // normal=RED with mask 13 gives pressed=RED and disabled=RED as real colors, not unset
        // ones.
        if ((mask & 1) != 0) {
            colorFallback = Integer.MAX_VALUE;
        }
        if ((mask & 2) != 0) {
            normalIconColor = colorFallback;
        }
        if ((mask & 4) != 0) {
            pressedIconColor = normalIconColor;
        }
        if ((mask & 8) != 0) {
            disableIconColor = pressedIconColor;
        }
        this.colorFallback = colorFallback;
        this.normalIconColor = normalIconColor;
        this.pressedIconColor = pressedIconColor;
        this.disableIconColor = disableIconColor;
    }

    /**
     * 获取按下颜色。. 如果pressedIconColor未设置，会返回normalIconColor
     */
    public int getPressedIconColorOrDefault() {
        // Example: pressed equal to colorFallback and normal set to RED returns RED; both unset
        // returns BLACK.
        return pressedIconColor == colorFallback ?
                getNormalIconColorOrDefault() : pressedIconColor;
    }

    /**
     * * * * * * * * * * * * * * * * * * * * * * * * * * * 禁用属性 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     */
    /**
     * 获取关闭或置灰状态颜色。 如果disableIconColor未设置，会返回pressedIconColor
     */
    public int getDisableIconColorOrDefault() {
        // Resolves disabled, then pressed, then normal, then BLACK, stopping at the first value
        // that differs from colorFallback.
        return disableIconColor == colorFallback ?
                getPressedIconColorOrDefault() : disableIconColor;
    }

    public void setPressedIconColor(int pressedIconColor) {
        this.pressedIconColor = pressedIconColor;
    }

    public void setNormalIconColor(int normalIconColor) {
        this.normalIconColor = normalIconColor;
    }

    /**
     * Raw value, which may equal colorFallback; getNormalIconColorOrDefault gives a drawable
     * color.
     */
    public int getNormalIconColor() {
        return normalIconColor;
    }

    public int getNormalIconColorOrDefault() {
        return normalIconColor == colorFallback ? Color.BLACK : normalIconColor;
    }

    public ColorStyle() {
        // Mask 15 marks all four arguments as omitted, so the zeros are ignored: colorFallback
        // becomes Integer.MAX_VALUE and all three colors equal it, that is, unset.
        this(0, 0, 0, 0, 15, null);
    }


    public void setDisableIconColor(int disableIconColor) {
        this.disableIconColor = disableIconColor;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ColorStyle) {
            ColorStyle other = (ColorStyle) o;
            // colorFallback takes part in equality, so two styles with the same colors but
            // different sentinels differ.
            return colorFallback == other.colorFallback && normalIconColor == other.normalIconColor
                    && pressedIconColor == other.pressedIconColor && disableIconColor == other.disableIconColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((Integer.hashCode(colorFallback) * 31 + Integer.hashCode(normalIconColor)) * 31
                + Integer.hashCode(pressedIconColor)) * 31 + Integer.hashCode(disableIconColor);
    }

    @Override
    @NotNull
    public String toString() {
        return "ColorStyle(colorFallback=" + colorFallback + ", normalIconColor=" + normalIconColor
                + ", pressedIconColor=" + pressedIconColor + ", disableIconColor=" + disableIconColor + ")";
    }
}
