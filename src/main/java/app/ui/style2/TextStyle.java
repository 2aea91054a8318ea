/*
 * Keeps normal, pressed and disabled text colours, where a value equal to colorFallback counts as
 * unset. Each resolve method takes a TextView. When no usable colour is set, it uses that view's
 * default text colour, or gray if getTextColors returns null, and stores the result in
 * normalTextColor. Because of that stored value, later calls, equals and hashCode all see the
 * colour taken from the first TextView passed.
 */
package app.ui.style2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextStyle {
    // 等于该值的颜色视为未设置
    public final int colorFallback;
    public int normalTextColor;
    public int pressedTextColor;
    public int disableTextColor;

    public TextStyle(int colorFallback, @ColorInt int normalTextColor, @ColorInt int pressedTextColor,
                     @ColorInt int disableTextColor) {
        this.colorFallback = colorFallback;
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.disableTextColor = disableTextColor;
    }

    public TextStyle() {
        // All colours start unset, so the first resolve call always reads from the TextView.
        this(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public final int getNormalTextColor() {
        return normalTextColor;
    }

    public final void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public final void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public final int getDisableTextColor() {
        return disableTextColor;
    }

    public final void setDisableTextColor(int disableTextColor) {
        this.disableTextColor = disableTextColor;
    }

    public final int resolveNormalTextColor(@NotNull TextView textView) {
        if (normalTextColor == colorFallback) {
            ColorStateList textColors = textView.getTextColors();
            // After this write, passing a different TextView returns the stored colour instead of
            // that view's colour.
            normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
        }
        return normalTextColor;
    }

    public final int resolvePressedTextColor(@NotNull TextView textView) {
        // Falls back only to the normal colour and never to the disable colour.
        if (pressedTextColor != colorFallback) {
            return pressedTextColor;
        }
        // Fills the normal colour from the TextView the same way resolveNormalTextColor does.
        if (normalTextColor == colorFallback) {
            ColorStateList textColors = textView.getTextColors();
            normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
            return normalTextColor;
        }
        return normalTextColor;
    }

    public final int resolveDisableTextColor(@NotNull TextView textView) {
        if (disableTextColor != colorFallback) {
            return disableTextColor;
        }
        // Order is disable, then pressed, then normal. For example, with only the pressed colour
        // set, a disabled view shows the pressed colour.
        if (pressedTextColor != colorFallback) {
            return pressedTextColor;
        }
        if (normalTextColor != colorFallback) {
            return normalTextColor;
        }
        // Reached only when all three colours are unset.
        ColorStateList textColors = textView.getTextColors();
        normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
        return normalTextColor;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextStyle)) {
            return false;
        }
        TextStyle other = (TextStyle) o;
        // Since the resolve methods can change normalTextColor, two styles that were equal may
        // stop being equal after one of them is resolved.
        return colorFallback == other.colorFallback
                && normalTextColor == other.normalTextColor
                && pressedTextColor == other.pressedTextColor
                && disableTextColor == other.disableTextColor;
    }

    @Override
    public int hashCode() {
        // Folds fields with multiplier 31 in equals order. Its value changes after a resolve call
        // writes normalTextColor.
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
