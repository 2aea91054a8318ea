/*
 * Text colors for normal, pressed and disabled states, where a color equal to colorFallback counts
 * as unset. The resolve methods walk from disabled to pressed to normal and, if all are unset,
 * read the TextView's default text color, else gray. That last step writes the result into
 * normalTextColor, so resolving changes the object and later calls return the stored color.
 */
package app.style;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextStyle {
    /**
     * 所有默认值与这个值相同的则代表未设置。
     */
    public final int colorFallback;

    /**
     * 普通状态
     */
    @ColorInt
    public int normalTextColor;

    /**
     * 按下状态
     */
    @ColorInt
    public int pressedTextColor;

    /**
     * 关闭或不可使用
     */
    @ColorInt
    public int disableTextColor;

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public TextStyle(int colorFallback, int normalTextColor, int pressedTextColor, int disableTextColor) {
        this.colorFallback = colorFallback;
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.disableTextColor = disableTextColor;
    }

    /**
     * 按 mask 填入默认值：未传的颜色依次沿用前一个值
     */
    public TextStyle(int colorFallback, int normalTextColor, int pressedTextColor, int disableTextColor, int mask,
            DefaultConstructorMarker marker) {
        // Bits: 1 fallback, 2 normal, 4 pressed, 8 disabled. Example: mask 13 with normal=RED
        // leaves colorFallback at Integer.MAX_VALUE and copies RED into pressed and disabled.
        if ((mask & 1) != 0) {
            colorFallback = Integer.MAX_VALUE;
        }
        if ((mask & 2) != 0) {
            normalTextColor = colorFallback;
        }
        if ((mask & 4) != 0) {
            pressedTextColor = normalTextColor;
        }
        if ((mask & 8) != 0) {
            disableTextColor = pressedTextColor;
        }
        this.colorFallback = colorFallback;
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.disableTextColor = disableTextColor;
    }

    public int resolveNormalTextColor(@NotNull TextView textView) {
        int tmpColor;
        if ((tmpColor = normalTextColor) != colorFallback) {
            return tmpColor;
        } else {
            // The first resolve on a default style stores the TextView's default color here; a
            // later text color change on the view is not picked up.
            ColorStateList colors = textView.getTextColors();
            if (colors != null) {
                int color = colors.getDefaultColor();
                normalTextColor = color;
                return color;
            } else {
                // Gray is stored too, so later calls return gray without consulting the view.
                normalTextColor = Color.GRAY;
                return Color.GRAY;
            }
        }
    }


    /**
     * Falls back to normal before touching the view, and stores into normalTextColor, not
     * pressedTextColor. Example: on a default style the first call saves the view's color as
     * normal, and a second call returns it through the normal branch.
     */
    public int resolvePressedTextColor(@NotNull TextView textView) {
        int tmpColor;
        if ((tmpColor = pressedTextColor) != colorFallback) {
            return tmpColor;
        } else if ((tmpColor = normalTextColor) != colorFallback) {
            return tmpColor;
        } else {
            ColorStateList colors = textView.getTextColors();
            if (colors != null) {
                int color = colors.getDefaultColor();
                normalTextColor = color;
                return color;
            } else {
                normalTextColor = Color.GRAY;
                return Color.GRAY;
            }
        }
    }

    /**
     * The same chain one step longer: disabled, pressed, normal, then the view's default color,
     * again stored only into normalTextColor.
     */
    public int resolveDisableTextColor(@NotNull TextView textView) {
        int tmpColor;
        if ((tmpColor = disableTextColor) != colorFallback) {
            return tmpColor;
        } else if ((tmpColor = pressedTextColor) != colorFallback) {
            return tmpColor;
        } else if ((tmpColor = normalTextColor) != colorFallback) {
            return tmpColor;
        } else {
            ColorStateList colors = textView.getTextColors();
            if (colors != null) {
                int color = colors.getDefaultColor();
                normalTextColor = color;
                return color;
            } else {
                normalTextColor = Color.GRAY;
                return Color.GRAY;
            }
        }
    }

    public TextStyle() {
        // Mask 15 ignores the zeros: every color equals colorFallback, Integer.MAX_VALUE, until a
        // setter or a resolve call replaces it.
        this(0, 0, 0, 0, 15, null);
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public void setDisableTextColor(int disableTextColor) {
        this.disableTextColor = disableTextColor;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TextStyle) {
            TextStyle other = (TextStyle) o;
            // normalTextColor is compared after any stored resolve, so a style that has been
            // resolved against a view no longer equals a fresh default one.
            return colorFallback == other.colorFallback && normalTextColor == other.normalTextColor
                    && pressedTextColor == other.pressedTextColor && disableTextColor == other.disableTextColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((Integer.hashCode(colorFallback) * 31 + Integer.hashCode(normalTextColor)) * 31
                + Integer.hashCode(pressedTextColor)) * 31 + Integer.hashCode(disableTextColor);
    }

    @Override
    @NotNull
    public String toString() {
        return "TextStyle(colorFallback=" + colorFallback + ", normalTextColor=" + normalTextColor
                + ", pressedTextColor=" + pressedTextColor + ", disableTextColor=" + disableTextColor + ")";
    }
}
