/*
 * Wraps the base ViewPager's touch interception and touch handling so that any Exception thrown
 * there is swallowed. A failed call then reports false, as though the event was neither
 * intercepted nor consumed.
 */
package com.fenrozo.common.uistandard.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ViewPager that ignores exceptions thrown while handling touch events.
 */
public class SafeViewPager extends ViewPager {
    public SafeViewPager(@NotNull Context context) {
        this(context, null);
    }

    public SafeViewPager(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent ev) {
        // Stays false if the base call throws, so the event passes on to the child pages.
        boolean isIntercept = false;
        try {
            isIntercept = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
        }
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent ev) {
        // False on failure tells the framework that this view did not consume the event.
        boolean isTouch = false;
        try {
            isTouch = super.onTouchEvent(ev);
        } catch (Exception e) {
        }
        return isTouch;
    }
}
