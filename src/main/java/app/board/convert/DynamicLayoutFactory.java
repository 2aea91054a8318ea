/*
 * Turns layout values expressed in units of 10000 into scale factors and on-screen pixel offsets.
 * createDefaultLayout builds a layout with scale value 10000 and a zero offset. toScale maps a
 * stored value to a factor capped at 2. computeOffset converts x and y, given against a reference
 * size, into pixels within a container view, and uses the parent's size when the container
 * measures zero.
 */
package app.board.convert;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import edu.drariza.board.DynamicLayout;
import edu.drariza.board.DynamicOffset;
import edu.drariza.board.DynamicScale;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import doodle.draw.DoodleManager.RealOffset;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicLayoutFactory {
    /**
     * The class has no fields, so this one instance can serve every caller.
     */
    public static final DynamicLayoutFactory instance = new DynamicLayoutFactory();

    @NotNull
    public final DynamicLayout createDefaultLayout() {
        return new DynamicLayout(new DynamicScale(0.0f, Float.valueOf(10000.0f), 0.0f), new DynamicOffset(0, 0));
    }

    public final float toScale(@Nullable Float value) {
        if (value == null || Intrinsics.areEqual(value, 0.0f)) {
            value = Float.valueOf(10000.0f);
        }
        // Null or zero counts as 10000, which gives factor 1. The value is truncated to int and
        // divided by 10000 to four decimals, with rounding mode 1 rounding down, then capped at 2.
        // So 15000 gives 1.5 and 25000 gives 2.0.
        return Math.min(new BigDecimal((int) value.floatValue()).divide(new BigDecimal(10000), 4, 1).floatValue(),
                2.0f);
    }

    @NotNull
    public final RealOffset computeOffset(@Nullable Integer x, @Nullable Integer y, @NotNull View view,
            float referenceSize) {
        Integer height;
        Integer width;
        float offsetX;
        float offsetY;
        Intrinsics.checkParameterIsNotNull(view, "containerView");
        // A zero height falls back to the parent ViewGroup's height. Without such a parent the
        // height stays null.
        if (view.getHeight() == 0) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup == null) {
                height = null;
            } else {
                height = Integer.valueOf(viewGroup.getHeight());
            }
        } else {
            height = Integer.valueOf(view.getHeight());
        }
        if (view.getWidth() == 0) {
            ViewParent parent2 = view.getParent();
            if (!(parent2 instanceof ViewGroup)) {
                parent2 = null;
            }
            ViewGroup viewGroup2 = (ViewGroup) parent2;
            if (viewGroup2 == null) {
                width = null;
            } else {
                width = Integer.valueOf(viewGroup2.getWidth());
            }
        } else {
            width = Integer.valueOf(view.getWidth());
        }
        // A zero reference size gives a zero offset and avoids dividing by zero.
        if (referenceSize == 0.0f) {
            offsetX = 0.0f;
            offsetY = 0.0f;
        } else {
            // x becomes a ratio of the truncated reference size, kept to four decimals and rounded
            // down, then is scaled by the width. For example, x 250 with reference 1000 and width
            // 800 gives 0.25 * 800 = 200 px. A null x counts as 0.
            BigDecimal xRatio = new BigDecimal(x == null ? 0 : x.intValue())
                    .divide(new BigDecimal((int) referenceSize), 4, 1);
            if (width == null) {
                // This throws only when the reference size is non-zero and no width could be found
                // on the view or its parent.
                Intrinsics.throwNpe();
                throw null;
            }
            offsetX = xRatio.multiply(new BigDecimal(width.intValue())).floatValue();
            BigDecimal yRatio = new BigDecimal(y == null ? 0 : y.intValue())
                    .divide(new BigDecimal((int) referenceSize), 4, 1);
            if (height == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            offsetY = yRatio.multiply(new BigDecimal(height.intValue())).floatValue();
        }
        return new RealOffset(offsetX, offsetY);
    }
}
