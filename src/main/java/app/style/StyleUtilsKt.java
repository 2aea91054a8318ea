/*
 * Small drawing helpers: square drawable bounds at the origin, and a ColorStateList for disabled,
 * pressed or selected, and default states.
 */
package app.style;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StyleUtilsKt {

    public static final void setSquareBounds (@Nullable Drawable drawable, int size) {
        if (drawable != null)
            drawable.setBounds(0, 0, size, size);
    }

    @NotNull
    public static final ColorStateList createColorStateList (int normalColor, int pressedColor, int disableColor) {
        // ColorStateList takes the first matching state set, so order matters: a disabled view
        // gets disableColor even while pressed, pressed and selected both get pressedColor, and
        // the empty set matches everything else.
        int[] colors = new int[4];
        colors[0] = disableColor;
        colors[1] = pressedColor;
        colors[2] = pressedColor;
        colors[3] = normalColor;
        int[][] states = new int[4][];
        states[0] = new int[]{ - android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_pressed};
        states[2] = new int[]{android.R.attr.state_selected};
        states[3] = new int[0];
        return new ColorStateList(states, colors);
    }
}
