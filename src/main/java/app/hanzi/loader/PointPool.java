/*
 * Reuses PointF objects to cut allocations. obtain pops a recycled point or creates a new one at
 * (0,0), and recycle zeroes a point and queues it for reuse. A point passed to recycle must no
 * longer be used by its former owner, because a later obtain may hand it out again.
 */
package app.hanzi.loader;

import android.graphics.PointF;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public final class PointPool {

    public final LinkedList<PointF> unUsedPool = new LinkedList<>();

    @NotNull
    public final PointF obtain(float x, float y) {
        PointF obtain = obtain();
        obtain.set(x, y);
        return obtain;
    }

    @NotNull
    public final PointF obtain() {
        if (this.unUsedPool.isEmpty()) {
            return new PointF(0.0f, 0.0f);
        }
        // pop takes from the head while recycle adds at the tail, so points are reused in the
        // order they were returned.
        Object pop = this.unUsedPool.pop();
        return (PointF) pop;
    }

    public final void recycle(@NotNull PointF pointF) {
        // Zeroed so that obtain() without coordinates always returns (0,0), whether the point is
        // new or reused.
        pointF.x = 0.0f;
        pointF.y = 0.0f;
        this.unUsedPool.add(pointF);
    }

    public final void recycleAll(@NotNull Collection<? extends PointF> collection) {
        Iterator<? extends PointF> it = collection.iterator();
        while (it.hasNext()) {
            recycle(it.next());
        }
    }
}
