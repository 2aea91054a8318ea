/*
 * Wraps ViewPager's touch handling so that any exception thrown by the superclass while
 * intercepting or handling a touch is swallowed. The two overrides share no state, and each
 * returns false when the superclass throws, so the pager then neither intercepts nor consumes that
 * event.
 */
package com.cyrerio.commonbiz.imgselector.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SafeViewPager extends ViewPager {


    public SafeViewPager(@NotNull Context context) {
        this(context, null);
    }

    public SafeViewPager(@NotNull Context context,
            @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent motionEvent) {
        // Starts at false so that a failed intercept leaves the touch to the children instead of
        // letting the pager claim it.
        boolean ret = false;
        try {
            ret = super.onInterceptTouchEvent(motionEvent);
        } catch (Exception ex) {
        }

        return ret;
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent motionEvent) {
        boolean ret = false;
        try {
            ret = super.onTouchEvent(motionEvent);
        } catch (Exception ex) {
        }

        return ret;
    }

}
