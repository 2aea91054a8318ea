/*
 * Callback contract for touch dispatch, interception and handling, plain scrolling, flinging,
 * over-scrolling and drawing an overlay on a Canvas; an implementer must supply all seven methods.
 */
package webview.client;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface WebViewInputListener {
    /**
     * Receives the fling's position, velocity, step and starting progress, the scroll limits and
     * an incoming result flag, and answers with its own boolean.
     */
    boolean onFlingScroll(int scrollX, int scrollY, int velocityX, int velocityY, int step, int progressStart, int maxScrollX, int maxScrollY, boolean result);

    void onOverScrolled2(int overScrolledScrollX, int overScrolledScrollY, boolean clampedX, boolean clampedY);

    boolean onInterceptTouch(MotionEvent motionEvent);

    boolean onTouch(MotionEvent motionEvent);

    boolean onDispatchTouch(MotionEvent e);

    /**
     * Arguments give the new position first and the old position second, in the same order as
     * View.onScrollChanged.
     */
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    void onDrawOverlay(Canvas canvas);
}
