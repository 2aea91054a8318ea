/*
 * Stores the thickness, start and end insets and drawable of a line decoration, and paints it on a
 * Canvas as a strip of that thickness centred on a fixed coordinate. Factory builds one from
 * styled attributes, using the given initial size as the fallback and letting a shared inset
 * attribute stand in for either inset that is not set on its own.
 */
package app.ui.border;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Small utility class used to store decoration properties.
 * Can also draw single item decoration if needed.
 */
public final class Decoration {

    public int size;
    public int startInset;
    public int endInset;
    @Nullable
    public Drawable drawable;

    public Decoration(int size) {
        this.size = size;
    }

    public final void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    public final int getStartInset() {
        return startInset;
    }

    public final int getEndInset() {
        return endInset;
    }

    public final int getSize() {
        return size;
    }

    public final void setStartInset(int startInset) {
        this.startInset = startInset;
    }

    public final void setEndInset(int endInset) {
        this.endInset = endInset;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    /**
     * A negative size still counts as active here, although drawDecoration draws nothing for it.
     */
    public final boolean isActive() {
        return size != 0 && drawable != null;
    }

    public final void drawDecoration(@NotNull Canvas canvas, int start, int end, float fixedCoordinate,
                                     boolean horizontal) {
        // Insets shrink the span at both ends: 0..100 with insets 8 and 4 draws 8..96, and a span
        // left empty draws nothing.
        start += startInset;
        end -= endInset;

        if (end > start && size > 0 && drawable != null) {
            // The strip is centred on fixedCoordinate across the span, and horizontal means it
            // runs along x; size 4 at 10 covers 8..12, and because the casts truncate, size 3 at
            // 10 covers 8..11.
            float halfSize = size / 2.F;
            int offsetFrom = (int) (fixedCoordinate - halfSize);
            int offsetTo = (int) (fixedCoordinate + halfSize);

            if (horizontal) {
                drawable.setBounds(
                        start,
                        offsetFrom,
                        end,
                        offsetTo);
            } else {
                drawable.setBounds(
                        offsetFrom,
                        start,
                        offsetTo,
                        end);
            }

            drawable.draw(canvas);
        }
    }

    @Override
    public int hashCode() {
        int result = drawable == null ? 0 : drawable.hashCode();
        result = 31 * result + size;
        result = 31 * result + startInset;
        result = 31 * result + endInset;
        return result;
    }

    public static final Factory factory = new Factory();

    public static final class Factory {
        @NotNull
        public final Decoration fromTypedArray(@Nullable TypedArray attributes, int initialSize, int drawableAttr,
                                               int sizeAttr, int insetAttr, int startInsetAttr, int endInsetAttr) {
            Decoration wrapper = new Decoration(initialSize);

            // Null attributes leave initialSize, zero insets and no drawable.
            if (attributes != null) {
                if (attributes.hasValue(drawableAttr))
                    wrapper.setDrawable(attributes.getDrawable(drawableAttr));

                wrapper.setSize(attributes.getDimensionPixelSize(sizeAttr, wrapper.getSize()));

                // insetAttr becomes the default for both sides, while the specific attributes
                // still override it: inset 6 with endInset 2 gives start 6 and end 2.
                boolean hasGlobalInsets = attributes.hasValue(insetAttr);
                int globalInset = hasGlobalInsets ?
                        attributes.getDimensionPixelSize(insetAttr, 0) : 0;

                wrapper.setStartInset(attributes.getDimensionPixelSize(startInsetAttr,
                        hasGlobalInsets ? globalInset : wrapper.getStartInset()));

                wrapper.setEndInset(attributes.getDimensionPixelSize(endInsetAttr,
                        hasGlobalInsets ? globalInset : wrapper.getEndInset()));

            }
            return wrapper;
        }
    }
}
