/*
 * Holds the latest touch and scroll counts in static fields, each with the elapsedRealtime at
 * which it was recorded, so other code can ask whether that input happened recently.
 */
package app.screenshot;

import android.os.SystemClock;

public final class FrameStats {
    public static final FrameStats INSTANCE = new FrameStats();
    public static int touchCount = 0;
    public static int scrollCount = 0;
    /**
     * -1 means never recorded. With that value, the recency checks are true only during the first
     * 10 seconds after boot.
     */
    public static long touchTime = -1L;
    public static long scrollTime = -1L;
    public static int lastState = -1;
    public static long stateTime = -1L;

    public final void recordTouch(int count) {
        touchCount = count;
        touchTime = SystemClock.elapsedRealtime();
    }

    public final void recordScroll(int dy) {
        scrollCount = dy;
        scrollTime = SystemClock.elapsedRealtime();
    }

    public final int getTouchCount() {
        return touchCount;
    }

    public final boolean isRecentlyActive() {
        // Compares against elapsedRealtime, as the scroll and touch checks do.
        return SystemClock.elapsedRealtime() - stateTime < 15000;
    }

    public final boolean isRecentScroll() {
        // True within 10000 ms of the last recordScroll; isRecentTouch applies the same window to
        // touches.
        return SystemClock.elapsedRealtime() - scrollTime < 10000;
    }

    public final boolean isRecentTouch() {
        return SystemClock.elapsedRealtime() - touchTime < 10000;
    }

    public final int getLastState() {
        return lastState;
    }

    public final int getScrollCount() {
        return scrollCount;
    }

}
