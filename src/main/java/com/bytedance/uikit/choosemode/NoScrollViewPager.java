/*
 * Extends ViewPager with two switches: noScroll turns off swiping, and disableAnimation makes
 * every setCurrentItem jump without smooth scrolling. Swiping starts off, since noScroll defaults
 * to true, until setNoScroll(false) is called; page changes made from code work either way.
 */
package com.bytedance.uikit.choosemode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NoScrollViewPager extends ViewPager {
    public boolean noScroll = true;
    public boolean disableAnimation;

    public NoScrollViewPager(@NotNull Context context) {
        this(context, null);
    }

    public final boolean getDisableAnimation() {
        return this.disableAnimation;
    }

    public final boolean getNoScroll() {
        return this.noScroll;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(@NotNull MotionEvent motionEvent) {
        boolean result = false;
        // Returning false neither takes the gesture from children nor consumes it, so it passes on
        // as unhandled.
        if (this.noScroll) {
            return false;
        }
        try {
            // An exception thrown by ViewPager's own handling is dropped and the event is reported
            // as not handled.
            result = super.onInterceptTouchEvent(motionEvent);
        } catch (Exception unused) {
        }
        return result;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        boolean result = false;
        if (this.noScroll) {
            return false;
        }
        try {
            result = super.onTouchEvent(motionEvent);
        } catch (Exception unused) {
        }
        return result;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public void setCurrentItem(int i, boolean smoothScroll) {
        if (this.disableAnimation) {
            // The caller's smoothScroll is overridden, so the page jumps.
            super.setCurrentItem(i, false);
        } else {
            super.setCurrentItem(i, smoothScroll);
        }
    }

    public final void setDisableAnimation(boolean disableAnimation) {
        this.disableAnimation = disableAnimation;
    }

    public final void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public NoScrollViewPager(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.viewpager.widget.ViewPager
    public void setCurrentItem(int i) {
        // Covers the one-argument form too, which otherwise lets ViewPager decide whether to
        // animate.
        if (this.disableAnimation) {
            super.setCurrentItem(i, false);
        } else {
            super.setCurrentItem(i);
        }
    }
}
