package app.web.core.view.webview;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Stand-in for the WebX adapter SDK's container listener (app.web.core.view.webview, not served by
 * any registry): a parent view of a web container that wants the container's view events. Only the
 * members callers use.
 */
public interface ContainerListener {
    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                         int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);

    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);

    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onDraw(Canvas canvas);

    boolean onTouchEvent(MotionEvent event);

    boolean dispatchTouchEvent(MotionEvent event);

    boolean onInterceptTouchEvent(MotionEvent event);
}
