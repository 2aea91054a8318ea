/*
 * Keeps up to ten RectF objects for reuse. obtain takes one from the shared list, or makes a new
 * one, and sets its edges. recycle puts a rect back into the list.
 */
package app.board.convert;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class RectPool {
    static public List<RectF> pool = new ArrayList<>();

    static public RectF obtain(float left, float top, float right, float bottom) {
        RectF r = null;
        // Only the list access is locked. The rect is filled outside the lock because it has
        // already left the pool.
        synchronized (RectPool.class) {
            if (pool.size() > 0) {
                r = pool.remove(0);
            }
        }

        if (r == null) {
            r = new RectF();
        }

        r.left = left;
        r.top = top;
        r.right = right;
        r.bottom = bottom;

        return r;
    }

    static public void recycle(RectF r) {
        if (r == null) return;
        synchronized (RectPool.class) {
            // Once ten rects are held, further ones are not kept.
            if (pool.size() < 10) pool.add(r);
        }
    }
}
