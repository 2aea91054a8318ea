/*
 * A ScrollView whose height is capped by a max_height attribute read at construction, or by
 * setMaxHeight later. onMeasure clamps the parent's offered height to that cap and measures with
 * it as an AT_MOST limit.
 */
package com.fenrozo.common.uistandard.scrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.belnodex.edu.ei.R;

/**
 * 带有设置最大高度的ScrollView.超出部分能滚动
 */
public class ScrollViewWithMaxHeight extends ScrollView {

    /**
     * -1 is the sentinel for no limit, which onMeasure checks before clamping.
     */
    public static int defaultMaxHeight = -1;
    public int maxHeight = defaultMaxHeight;

    public ScrollViewWithMaxHeight(Context context) {
        super(context);
        loadMaxHeightAttribute(context, null, 0, 0);
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMaxHeightAttribute(context, attrs, 0, 0);
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadMaxHeightAttribute(context, attrs, defStyleAttr, 0);
    }

    public final void loadMaxHeightAttribute(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, new int[]{R.attr.max_height}, defStyleAttr, defStyleRes);
        // The fallback is the current maxHeight, so without the attribute it stays -1 and no cap
        // applies.
        maxHeight = typedArray.getDimensionPixelSize(0, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // Example: the parent offers 800px with maxHeight 300, so size becomes 300; with
            // maxHeight -1 it stays 800.
            if (maxHeight != defaultMaxHeight && size > maxHeight) {
                size = maxHeight;
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);

            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = size;
        } catch (Exception e) {
        } finally {
            // Runs even if getLayoutParams returns null and the lp.height write throws, still
            // using the AT_MOST spec already built.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect at the next measure pass.
     */
    public void setMaxHeight(int height) {
        this.maxHeight = height;
    }
}
