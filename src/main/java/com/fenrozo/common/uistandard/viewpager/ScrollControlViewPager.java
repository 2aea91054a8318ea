/*
 * A ViewPager whose paging can be switched off and whose height can follow its content. While
 * scrollEnabled is false, both touch hooks return false before reaching the base pager, so swipes
 * neither page nor get consumed here. Otherwise they act like the base calls, with any Exception
 * swallowed. With a wrap_content height, onMeasure sizes the pager to its tallest child page, and
 * setCurrentItem(int) animates or jumps according to smoothScroll.
 */
package com.fenrozo.common.uistandard.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollControlViewPager extends ViewPager {

    static {
        new Companion(null);
    }

    /**
     * Checked on every touch event, so a change takes effect on the next event without a new
     * layout pass.
     */
    public boolean scrollEnabled = true;
    /**
     * Read only by setCurrentItem(int); the two-argument overload keeps using its own flag.
     */
    public boolean smoothScroll = true;

    public ScrollControlViewPager(@NotNull Context context) {
        super(context);
    }

    public ScrollControlViewPager(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent motionEvent) {
        if (!scrollEnabled) {
            return false;
        }
        boolean isIntercept = false;
        try {
            isIntercept = super.onInterceptTouchEvent(motionEvent);
        } catch (Exception e) {
        }
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent motionEvent) {
        if (!scrollEnabled) {
            return false;
        }
        boolean isTouch = false;
        try {
            isTouch = super.onTouchEvent(motionEvent);
        } catch (Exception e) {
        }
        return isTouch;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content height, size the pager to its tallest child.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // An UNSPECIFIED spec lets each child report its natural height instead of being
            // capped by the pager's own spec.
            int heightMode = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int maxHeight = 0;
            int childCount = getChildCount();

            // Only pages currently attached as child views are measured. Example: children of 120,
            // 300 and 200 px give maxHeight 300 and an EXACTLY 300 spec.
            for (int i = 0; i < childCount; ++i) {
                View view = getChildAt(i);
                view.measure(widthMeasureSpec, heightMode);
                int childHeight = view.getMeasuredHeight();

                if (childHeight > maxHeight) {
                    maxHeight = childHeight;
                }
            }

            int finalHeight = heightMeasureSpec;
            // With no children, or only children of height 0, the incoming spec is kept unchanged.
            if (maxHeight != 0) {
                finalHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
            }

            super.onMeasure(widthMeasureSpec, finalHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, this.smoothScroll);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
