/*
 * Holds a divider's drawable, thickness and start/end insets, and paints it as a band across a
 * span of a canvas. The nested Companion builds one from a TypedArray, reading the drawable,
 * thickness and insets from given attribute indices and keeping the current values for any that
 * are absent. drawIn turns the span, insets and a centre line into drawable bounds, swapping the
 * axes for vertical dividers.
 */
package app.ui.shape2;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Divider {

    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    public Drawable drawable;
    public int insetStart;
    public int insetEnd;
    public int thickness;

    public final int getThickness() {
        return this.thickness;
    }

    public final void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public Divider(int thickness1) {
        super();
        this.thickness = thickness1;
    }

    public final int getInsetStart() {
        return insetStart;
    }

    public final void setInsetStart(int insetStart) {
        this.insetStart = insetStart;
    }

    public final int getInsetEnd() {
        return insetEnd;
    }

    public final void setInsetEnd(int insetEnd) {
        this.insetEnd = insetEnd;
    }

    public final void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Needs both a non-zero thickness and a set drawable; drawIn makes its own check that the
     * thickness is above zero.
     */
    public final boolean isRenderable() {
        return this.thickness != 0 && this.drawable != null;
    }

    // Draws the divider between start and end (less the insets), centred on ref across its thickness.
    public final void drawIn(@NotNull Canvas canvas, int start, int end, float ref, boolean horizontal) {
        // Example: start 0, end 100, insets 8 and 8, thickness 3 and ref 50 give i 8, j 92 and f
        // 1.5, and the int casts cut 48.5 and 51.5 to 48 and 51, so a horizontal divider gets
        // bounds (8, 48, 92, 51).
        int i = start + this.insetStart;
        int j = end - this.insetEnd;
        // Nothing is drawn when the insets use up the whole span, the thickness is not positive or
        // there is no drawable.
        if (j > i && this.thickness > 0 && this.drawable != null) {
            float f = (float) this.thickness / (float) 2;
            int i2 = (int) (ref - f);
            int i3 = (int) (ref + f);
            // Horizontal puts the span on x and the thickness band on y; vertical swaps them.
            if (horizontal) {
                drawable.setBounds(i, i2, j, i3);
            } else {
                drawable.setBounds(i2, i, i3, j);
            }
            drawable.draw(canvas);
        }
    }

    @Override
    public int hashCode() {
        // Mixes the drawable's hash, the thickness and both insets in a multiply-by-31 chain, and
        // a null drawable counts as 0.
        int i = drawable == null ? 0 : drawable.hashCode();
        return ((i * 31 + thickness) * 31 + insetStart) * 31 + insetEnd;
    }

    public static final class Companion {
        /**
         * The first int is the default thickness and the rest are attribute indices into
         * typedArray. A null typedArray gives a divider with that thickness, no drawable and zero
         * insets. Example: padding set to 16, start set to 4 and end unset give insets of 4 and
         * 16.
         */
        @NotNull
        public final Divider fromTypedArray(@Nullable TypedArray typedArray, int thickness, int drawable, int thickness2, int padding, int start, int end) {
            Divider divider = new Divider(thickness);
            boolean hasValue;
            if (typedArray != null) {
                if (typedArray.hasValue(drawable))
                    divider.setDrawable(typedArray.getDrawable(drawable));
                // If the thickness attribute is absent, the constructor's thickness is kept.
                divider.setThickness(typedArray.getDimensionPixelSize(thickness2, divider.getThickness()));
                hasValue = typedArray.hasValue(padding);
                int paddingSize = 0;
                if (hasValue)
                    paddingSize = typedArray.getDimensionPixelSize(padding, 0);

                // a set padding replaces the current insets as the fallback for both ends
                divider.setInsetStart(typedArray.getDimensionPixelSize(start, hasValue ? paddingSize : divider.getInsetStart()));
                divider.setInsetEnd(typedArray.getDimensionPixelSize(end, hasValue ? paddingSize : divider.getInsetEnd()));
            }

            return divider;
        }

        public Companion() {
        }
    }
}
