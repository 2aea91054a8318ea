/*
 * Draws a faint 3x3 guide grid over whatever lies beneath the view. A lazily built paint is
 * created on the first draw and reused for every later line. onDraw splits the height and the
 * width into thirds using integer division and strokes two lines in each direction.
 */
package com.bytedance.uikit.coordinate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.util.DensityUtils;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class CoordinateGridView extends View {

    /**
     * Built on the first getPaint() call, so getContext() is read only once the view exists:
     * white, a stroke width of 1dp (coerceAtLeast(1, 1) is always 1), and alpha 133 out of 255,
     * which is about half opacity.
     */
    public final Lazy paintLazy = LazyKt.lazy(new Function0<Paint>() {

        @NotNull
        public final Paint invoke() {
            Paint $this$apply = new Paint();
            $this$apply.setColor(ContextCompat.getColor(getContext(), R.color.uikit_color_white));
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            $this$apply.setStrokeWidth(DensityUtils.dpToPx(context, RangesKt.coerceAtLeast(1.0F, 1.0F)));
            $this$apply.setAlpha(133);
            return $this$apply;
        }
    });

    private Paint getPaint() {
        Lazy lazy = this.paintLazy;
        return (Paint) lazy.getValue();
    }

    // Two horizontal and two vertical lines split the view into a 3x3 grid
    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            int i = 1;
            // Draws the horizontal lines. height / 3 is integer division, so for a height of 100
            // the lines fall at y = 33 and y = 66, and any remainder is left in the last band.
            while (i <= 2) {
                canvas.drawLine(0.0F, (float) (getHeight() / 3 * i), (float) getWidth(), (float) (getHeight() / 3 * i), getPaint());
                ++i;
            }

            // Draws the vertical lines using the same integer thirds of the width.
            for (int i2 = 1; i2 <= 2; ++i2) {
                canvas.drawLine((float) (getWidth() / 3 * i2), 0.0F, (float) (getWidth() / 3 * i2), (float) getHeight(), getPaint());
            }
        }
    }


    public CoordinateGridView(@NotNull Context context) {
        this(context, null);
    }

    public CoordinateGridView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinateGridView(@NotNull Context context,
        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
