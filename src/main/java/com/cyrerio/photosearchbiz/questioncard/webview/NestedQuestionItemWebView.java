/*
 * A WebView that takes part in nested scrolling as a child, so that a scrolling parent can take
 * part or all of each vertical drag before and after the page itself scrolls. Every
 * nested-scrolling method here forwards to one NestedScrollingChildHelper. onTouchEvent starts the
 * nested scroll on ACTION_DOWN. It stops it on up, cancel or a second pointer. On ACTION_MOVE it
 * offers the drag to the parent first, reports what the page's scroll position could not absorb,
 * and passes the move to the WebView only when the parent neither consumed nor moved anything.
 * scrollOffsetY carries the parent-caused window shift across events of one gesture.
 */
package com.cyrerio.photosearchbiz.questioncard.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.view.View;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NestedQuestionItemWebView extends QuestionItemWebView implements NestedScrollingChild {
    /**
     * Y of the previous touch, already corrected by how far the parent moved this view, so the
     * next deltaY is measured in a steady frame.
     */
    public int lastMotionY;
    /**
     * Out-parameter reused by both dispatch calls; index 1 receives how far this view moved in its
     * window while the parent scrolled.
     */
    public final int[] offsetInWindow = new int[2];
    /**
     * Out-parameter of dispatchNestedPreScroll; index 1 holds the vertical distance the parent
     * consumed before this view.
     */
    public final int[] consumedScroll = new int[2];
    public final NestedScrollingChildHelper nestedScrollingChildHelper;
    /**
     * Running total of window shifts since the last ACTION_DOWN, added to every incoming event so
     * the WebView sees coordinates as if the view had not moved.
     */
    public int scrollOffsetY;

    public NestedQuestionItemWebView(@NotNull Context context) {
        super(context);
        // The helper must exist before initView, because setNestedScrollingEnabled forwards to it.
        this.nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    public NestedQuestionItemWebView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    public NestedQuestionItemWebView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    public final void initView(Context context) {
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] x) {
        return this.nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, x);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] x) {
        return this.nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, x);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.nestedScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Parent-offset corrections during MOVE are applied to this copy, leaving the original
        // event as delivered.
        MotionEvent copyEvent = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            this.scrollOffsetY = 0;
        }

        // Raw Y is read before the offset below is applied, so lastMotionY and deltaY stay in the
        // view's own coordinates.
        int y = (int) event.getY();
        event.offsetLocation(0.0F, (float) this.scrollOffsetY);
        boolean handled = false;
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                this.lastMotionY = y;
                // 2 即纵向滚动
                this.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second finger ends the nested scroll just like lifting or cancelling.
            case MotionEvent.ACTION_POINTER_DOWN:
                this.stopNestedScroll();
                handled = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, e.g. lastMotionY 500 and y 480 give deltaY
                // 20.
                int deltaY = this.lastMotionY - y;
                if (this.dispatchNestedPreScroll(0, deltaY, this.consumedScroll, this.offsetInWindow)) {
                    // Only the remainder is left for this view, e.g. 20 minus 12 taken by the
                    // parent leaves 8.
                    deltaY -= this.consumedScroll[1];
                    copyEvent.offsetLocation(0.0F, (float) this.offsetInWindow[1]);
                    this.scrollOffsetY += this.offsetInWindow[1];
                }

                // This method never changes scrollY itself; the page scrolls only if the move
                // reaches super.onTouchEvent below.
                int oldY = this.getScrollY();
                this.lastMotionY = y - this.offsetInWindow[1];
                // Clamped at 0 with no upper bound, e.g. oldY 5 and deltaY -20 give newScrollY 0,
                // dyConsumed -5 and dyUnconsumed -15, which is offered to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (this.dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, this.offsetInWindow)) {
                    this.lastMotionY -= this.offsetInWindow[1];
                    copyEvent.offsetLocation(0.0F, (float) this.offsetInWindow[1]);
                    this.scrollOffsetY += this.offsetInWindow[1];
                }

                // If the parent consumed anything or moved this view, the move is withheld from
                // the WebView and handled stays false, so the page and the parent never both
                // scroll for one event.
                if (this.consumedScroll[1] == 0 && this.offsetInWindow[1] == 0) {
                    handled = super.onTouchEvent(copyEvent);
                    copyEvent.recycle();
                }

                return handled;
        }

        // Actions without a case, such as ACTION_POINTER_UP, reach neither the WebView nor the
        // parent and are reported as unhandled.
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.nestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.nestedScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.nestedScrollingChildHelper.stopNestedScroll();
    }
}
