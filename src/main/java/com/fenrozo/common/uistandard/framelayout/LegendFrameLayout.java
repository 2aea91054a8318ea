/*
 * Caps the measured size of a FrameLayout at optional pixel limits. The limits come from two
 * styled attributes read once in the constructor or from the setters, and onMeasure shrinks the
 * incoming specs before FrameLayout measures itself and its children; a limit of zero leaves that
 * axis alone.
 */
package com.fenrozo.common.uistandard.framelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LegendFrameLayout extends FrameLayout {

    public LegendFrameLayout(@NotNull Context context) {
        this(context, null);
    }

    public LegendFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Zero or negative disables the cap on that axis.
     */
    public int maxHeight;
    public int maxWidth;

    @JvmOverloads
    public LegendFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            // Result indexes follow this array's order, 0 for height and 1 for width; an absent
            // attribute reads as 0, so no cap.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.legendMaxHeight, R.attr.legendMaxWidth});
            maxHeight = ta.getDimensionPixelSize(0, 0);
            maxWidth = ta.getDimensionPixelSize(1, 0);
            ta.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mh = heightMeasureSpec;
        int modeHeight = MeasureSpec.getMode(mh);
        int sizeHeight = MeasureSpec.getSize(mh);
        // Only the size shrinks and the mode is kept: AT_MOST 800 with maxHeight 500 becomes
        // AT_MOST 500, while AT_MOST 300 stays as it is.
        if (maxHeight > 0 && sizeHeight > maxHeight) {
            sizeHeight = maxHeight;
        }
        mh = MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight);
        int mw = widthMeasureSpec;
        int modeWidth = MeasureSpec.getMode(mw);
        int sizeWidth = MeasureSpec.getSize(mw);
        if (maxWidth > 0 && sizeWidth > maxWidth) {
            sizeWidth = maxWidth;
        }
        mw = MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth);
        super.onMeasure(mw, mh);
    }

    /**
     * The new limit is used from the next measure pass; no new layout is requested here.
     */
    public final void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public final void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
