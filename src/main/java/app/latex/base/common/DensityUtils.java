package app.latex.base.common;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Dimension conversions for the latex decorations (dashed lines, underlines, dots).
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** dp to whole pixels, rounded to nearest, at the context's display density. */
    public static int dp2px(@NotNull Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
