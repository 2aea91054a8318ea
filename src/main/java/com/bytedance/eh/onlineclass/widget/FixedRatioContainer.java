/*
 * Sizes a CardView to a fixed 3:4 width-to-height shape, deriving the height from the width it is
 * offered.
 */
package com.bytedance.eh.onlineclass.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FixedRatioContainer extends CardView {
    public FixedRatioContainer(@NotNull Context context) {
        this(context, null);
    }

    public FixedRatioContainer(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRatioContainer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored entirely and both specs become EXACTLY. Example: a width of
        // 300 gives a height of 400; the float result is truncated, so a width of 100 gives 133.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = (int) ((float) widthSize * 4f / 3f);
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }
}
