/*
 * App bar behavior that stops a running app bar fling as soon as a new touch goes down, and keeps
 * a non-touch nested scroll from reaching the base onNestedScroll. onNestedPreScroll sets
 * isFlinging from each scroll's type, onNestedScroll reads it, and onStopNestedScroll clears it.
 * The base behavior's fling scroller is looked up by reflection on ACTION_DOWN and kept in
 * scroller, while scrollerUnavailable stops further lookups after both field names fail.
 */
package com.fenrozo.common.uistandard.animate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.common.utility.Logger;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommonFlingBehavior extends AppBarLayout.Behavior {
    /**
     * True while the current nested scroll is a non-touch scroll.
     */
    public boolean isFlinging;
    public OverScroller scroller;
    public boolean scrollerUnavailable;

    static {
        new Companion(null);
    }

    public CommonFlingBehavior() {
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull CoordinatorLayout coordinatorLayout, @NotNull AppBarLayout appBarLayout, @NotNull MotionEvent motionEvent) {
        Logger.d("CommonFlingBehavior", "onInterceptTouchEvent");
        // Only a new touch aborts; moves and ups go straight to the base behavior.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.scroller == null) {
                // Runs on each ACTION_DOWN for as long as the lookup keeps returning null.
                this.scroller = findScroller();
                Logger.d("CommonFlingBehavior", "tryFindScroller:success");
            }
            OverScroller overScroller = this.scroller;
            if (overScroller != null) {
                // Ending the animation stops the bar where it is, so the new touch takes over.
                overScroller.abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(coordinatorLayout, appBarLayout, motionEvent);
    }

    /**
     * Constructor used when the behavior is named in a layout attribute.
     */
    public CommonFlingBehavior(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedPreScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull AppBarLayout appBarLayout, @NotNull View view, int dx, int dy, @NotNull int[] consumed, int type) {
        Logger.d("CommonFlingBehavior", "onNestedPreScroll");
        // Type 1 is ViewCompat.TYPE_NON_TOUCH, the scroll that follows a fling; 0 is a direct
        // touch.
        if (type == 1) {
            this.isFlinging = true;
            Logger.d("CommonFlingBehavior", "isFlinging = true");
        } else {
            this.isFlinging = false;
            Logger.d("CommonFlingBehavior", "isFlinging = false");
        }
        Logger.d("CommonFlingBehavior", "super.onNestedPreScroll");
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, view, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull AppBarLayout appBarLayout, @NotNull View view, int type) {
        Logger.d("CommonFlingBehavior", "onStopNestedScroll");
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, view, type);
        // Cleared after the base call, so the next scroll counts as touch until its pre-scroll
        // says otherwise.
        this.isFlinging = false;
    }

    @Override
    public void onNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull AppBarLayout appBarLayout, @NotNull View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Logger.d("CommonFlingBehavior", "onNestedScroll");
        // Leftover distance from a non-touch scroll is dropped rather than handed to the base
        // behavior, so it cannot move the bar.
        if (!this.isFlinging) {
            super.onNestedScroll(coordinatorLayout, appBarLayout, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    // Reads the fling scroller of the header behavior by reflection, first under "scroller",
    // then under "mScroller" one class lower; gives up for good once both lookups fail.
    public final OverScroller findScroller() {
        if (this.scrollerUnavailable) {
            return null;
        }
        try {
            Class superclass = getClass().getSuperclass();
            Class cls = superclass.getSuperclass();
            cls = cls.getSuperclass();
            Field declaredField = cls.getDeclaredField("scroller");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(this);
            // A value of another type, or null, yields null without setting scrollerUnavailable,
            // so the caller tries again on the next touch.
            if (!(obj instanceof OverScroller)) {
                obj = null;
            }
            return (OverScroller) obj;
        } catch (Exception e) {
            try {
                Class superclass = getClass().getSuperclass();
                Class cls = superclass.getSuperclass();
                Field declaredField = cls.getDeclaredField("mScroller");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(this);
                if (!(obj instanceof OverScroller)) {
                    obj = null;
                }
                return (OverScroller) obj;
            } catch (Exception ignored) {
                this.scrollerUnavailable = true;
                return null;
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
