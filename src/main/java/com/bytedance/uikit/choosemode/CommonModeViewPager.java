package com.bytedance.uikit.choosemode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of ChooseSearchModeView. While noScroll is set (the mode is locked) it takes no
 * swipes: touches are neither intercepted nor handled, so the current page stays.
 */
public class CommonModeViewPager extends ViewPager {
    public boolean noScroll;

    public CommonModeViewPager(Context context) {
        super(context);
    }

    public CommonModeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !this.noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !this.noScroll && super.onTouchEvent(ev);
    }
}
