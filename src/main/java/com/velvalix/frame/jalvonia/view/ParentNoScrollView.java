/*
 * When scrolling is turned off, takes a touch gesture away from child views once the finger has
 * moved more than 8 pixels from where it went down. With scrolling on, interception is left to
 * RelativeLayout.
 */
package com.velvalix.frame.jalvonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 禁止滚动时拦截滑动事件的布局
 */
public class ParentNoScrollView extends RelativeLayout {
    public boolean canScroll = true;

    public ParentNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = (int) ev.getY();
                    downX = (int) ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveY = (int) ev.getY();
                    moveX = (int) ev.getX();
                    // Uses the sum of the two axis distances, e.g. down at (10,10) and move to
                    // (15,14) gives 5+4 = 9, which intercepts.
                    if (Math.abs(moveX - downX) + Math.abs(moveY - downY) > 8) {
                        intercepted = true;
                    }
                    break;
            }
            // The flag is reset on every call, so only the move that crosses the threshold returns
            // true; after that the framework sends the rest of the gesture here.
            boolean is = intercepted;
            intercepted = false;
            return is;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public int downY, moveY, downX, moveX;
    public boolean intercepted = false;

    //设置是否可滚动
    public void setCanScroll(boolean canScroll) {
        Log.i("NoScrollView", "setCanScroll" + canScroll);
        this.canScroll = canScroll;
    }

}
