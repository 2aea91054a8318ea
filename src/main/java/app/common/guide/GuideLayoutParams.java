/*
 * Builds MarginLayoutParams from a width, a height and four margins.
 */
package app.common.guide;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public final class GuideLayoutParams {

    /**
     * Bits 4, 8, 16 and 32 of i7 reset the left, top, right and bottom margins to 0; width and
     * height are never defaulted. For example, mask 0x3C with 200 and 100 gives 200×100 params
     * with all margins 0.
     */
    public static ViewGroup.MarginLayoutParams createMarginParams$default(int i, int i2, int i3, int i4, int i5, int i6, int i7, Object obj) {
        if ((i7 & 4) != 0) {
            i3 = 0;
        }
        if ((i7 & 8) != 0) {
            i4 = 0;
        }
        if ((i7 & 16) != 0) {
            i5 = 0;
        }
        if ((i7 & 32) != 0) {
            i6 = 0;
        }
        return createMarginParams(i, i2, i3, i4, i5, i6);
    }

    @NotNull
    public static final ViewGroup.MarginLayoutParams createMarginParams(int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        return params;
    }
}
