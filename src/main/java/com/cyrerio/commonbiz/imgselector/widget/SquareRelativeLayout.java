/*
 * Makes a RelativeLayout lay itself out with its height forced to equal its measured width.
 */
package com.cyrerio.commonbiz.imgselector.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 保证在任何情况下都是正方形
 */

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize takes the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED; only the width result is read afterwards.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        // The exact width spec is passed for both dimensions, so a 300px-wide spec gives a 300x300
        // layout whatever the height spec was.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
