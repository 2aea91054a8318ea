/*
 * Sets one side's margin of a view through StatusBarUtils.updateMargins, passing the offset in
 * that side's position and -3 in the other three; null views are ignored.
 */
package app.touch;

import android.view.View;

import app.util4.StatusBarUtils;

import org.jetbrains.annotations.Nullable;

public final class ViewOffsets {
    public static final void setBottomOffset(@Nullable View view, int offset) {
        if (view != null) {
            StatusBarUtils.updateMargins(view, -3, -3, -3, offset);
        }

    }

    public static final void setLeftOffset(@Nullable View view, int offset) {
        if (view != null) {
            StatusBarUtils.updateMargins(view, offset, -3, -3, -3);
        }

    }

    public static final void setRightOffset(@Nullable View view, int offset) {
        if (view != null) {
            StatusBarUtils.updateMargins(view, -3, -3, offset, -3);
        }

    }

    public static final void setTopOffset(@Nullable View view, int offset) {
        if (view != null) {
            StatusBarUtils.updateMargins(view, -3, offset, -3, -3);
        }

    }
}
