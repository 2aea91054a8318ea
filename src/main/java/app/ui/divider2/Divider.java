/*
 * Reads divider settings from a styled TypedArray into six Decoration objects (four edges plus a
 * horizontal and a vertical centre line), two spacing values and an inset Rect. Callers then draw
 * with drawEdges and drawCenterLine, and applyInsets adds the insets to a Rect they pass in. A
 * null array leaves every decoration at the default size, both spacings at 0 and all insets at 0.
 */
package app.ui.divider2;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.ui.border.Decoration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Divider {

    /**
     * Single shared factory that only forwards to the constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * Starts at zero. Later, setInsetTop and setInsetBottom can overwrite only the vertical sides.
     */
    @NotNull
    public Rect insets = new Rect();

    @NotNull
    public Decoration leftDivider;
    @NotNull
    public Decoration topDivider;

    @NotNull
    public Decoration rightDivider;
    @NotNull
    public Decoration bottomDivider;

    @NotNull
    public Decoration horizontalDivider;
    @NotNull
    public Decoration verticalDivider;

    public int spacingHorizontal;
    public int spacingVertical;

    // 数字为 TypedArray 中的样式属性索引
    public Divider(@Nullable TypedArray dividerArr, int defaultSize) {
        // Index 32, when present, replaces defaultSize for all six decorations.
        int defaultDividerSize = dividerArr != null
                ? dividerArr.getDimensionPixelSize(32, defaultSize)
                : defaultSize;
        // Each call gets the shared default size plus five attribute indices, and how those
        // indices are used is up to Decoration.factory.
        leftDivider = Decoration.factory.fromTypedArray(dividerArr, defaultDividerSize, 10, 14, 11, 13, 12);
        topDivider = Decoration.factory.fromTypedArray(dividerArr, defaultDividerSize, 20, 24, 21, 23, 22);
        rightDivider = Decoration.factory.fromTypedArray(dividerArr, defaultDividerSize, 15, 19, 16, 18, 17);
        bottomDivider = Decoration.factory.fromTypedArray(dividerArr, defaultDividerSize, 5, 9, 6, 8, 7);
        horizontalDivider = Decoration.factory.fromTypedArray(dividerArr, defaultDividerSize, 33, 41, 34, 36, 35);
        verticalDivider = Decoration.factory.fromTypedArray(dividerArr, defaultDividerSize, 40, 42, 37, 39, 38);
        if (dividerArr != null) {
            // Index 54 is the fallback for both axes. For example, with 54=8px, 55 unset and
            // 56=4px, the horizontal spacing is 8 and the vertical spacing is 4.
            int spacing = dividerArr.getDimensionPixelSize(54, 0);
            spacingHorizontal = dividerArr.getDimensionPixelSize(55, spacing);
            spacingVertical = dividerArr.getDimensionPixelSize(56, spacing);

            spacing = dividerArr.getDimensionPixelSize(25, 0);
            int defaultSpacingHorizontal = dividerArr.getDimensionPixelSize(27, spacing);
            int defaultSpacingVertical = dividerArr.getDimensionPixelSize(31, spacing);
            // If neither the axis attribute nor 25 is present, that axis keeps its current inset.
            // Example: with 25=6px and 28=10px, left is 10 while top, right and bottom are 6.
            boolean hasPaddingHorizontal = dividerArr.hasValue(27) || dividerArr.hasValue(25);
            boolean hasPaddingVertical = dividerArr.hasValue(31) || dividerArr.hasValue(25);
            insets.left = dividerArr.getDimensionPixelSize(28, hasPaddingHorizontal ? defaultSpacingHorizontal : insets.left);
            insets.top = dividerArr.getDimensionPixelSize(30, hasPaddingVertical ? defaultSpacingVertical : insets.top);
            insets.right = dividerArr.getDimensionPixelSize(29, hasPaddingHorizontal ? defaultSpacingHorizontal : insets.right);
            insets.bottom = dividerArr.getDimensionPixelSize(26, hasPaddingVertical ? defaultSpacingVertical : insets.bottom);
        }
    }

    public final int getSpacingHorizontal() {
        return spacingHorizontal;
    }

    public final int getSpacingVertical() {
        return spacingVertical;
    }

    public final boolean hasHorizontalDivider() {
        return horizontalDivider.isActive();
    }

    public final boolean hasVerticalDivider() {
        return verticalDivider.isActive();
    }

    public final void drawCenterLine(@NotNull Canvas canvas, int left, int right, int offset, boolean horizontal) {
        Decoration decoration = horizontal ? horizontalDivider : verticalDivider;
        // Passes offset minus half the decoration size. For example, size 4 at offset 100 gives
        // 98.
        decoration.drawDecoration(
                canvas, left, right, offset - decoration.getSize() / 2.0F, horizontal
        );
    }

    /**
     * Each active edge spans the full child width or height and is shifted inward by half its
     * size. For example, with childLeft 10, w 200 and a right size of 4, the right line is placed
     * at 208.
     */
    public final void drawEdges(@NotNull Canvas canvas, int w, int h, int childLeft, int childTop) {
        if (leftDivider.isActive()) {
            leftDivider.drawDecoration(
                    canvas,
                    childTop,
                    childTop + h,
                    childLeft + leftDivider.getSize() / 2.0F,
                    false
            );
        }
        if (rightDivider.isActive()) {
            rightDivider.drawDecoration(
                    canvas,
                    childTop,
                    childTop + h,
                    childLeft + w - rightDivider.getSize() / 2.0F,
                    false
            );
        }
        if (topDivider.isActive()) {
            topDivider.drawDecoration(
                    canvas,
                    childLeft,
                    childLeft + w,
                    childTop + topDivider.getSize() / 2.0F,
                    true
            );
        }
        if (bottomDivider.isActive()) {
            bottomDivider.drawDecoration(
                    canvas,
                    childLeft,
                    childLeft + w,
                    childTop + h - bottomDivider.getSize() / 2.0F,
                    true
            );
        }
    }

    public final void setInsetTop(int paddingTop) {
        insets.top = paddingTop;
    }

    public final void setInsetBottom(int paddingBottom) {
        insets.bottom = paddingBottom;
    }

    /**
     * Adds to outRect instead of replacing its values, so applying it twice doubles the insets.
     */
    public final void applyInsets(@NotNull Rect outRect) {
        outRect.left += insets.left;
        outRect.top += insets.top;
        outRect.right += insets.right;
        outRect.bottom += insets.bottom;
    }

    public static final class Companion {
        @NotNull
        public final Divider create(@Nullable TypedArray array, int defaultSize) {
            return new Divider(array, defaultSize);
        }
    }
}
