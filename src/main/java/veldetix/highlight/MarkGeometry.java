/*
 * Turns search-result boxes into drawing geometry and sets Paint colors. toPointList scales a
 * box's points into local coordinates through mapToLocal, convertOrder rearranges four points into
 * a fixed clockwise order, and clearPaint applies a color, a fractional alpha and a style.
 */
package veldetix.highlight;

import android.graphics.Paint;
import android.graphics.PointF;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPoint;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class MarkGeometry {
    public static final void clearPaint(@NotNull Paint $this$clearPaint, int color, float alpha, @NotNull Paint.Style style) {
        $this$clearPaint.setColor(color);
        // Replaces the alpha channel of color, with truncation: 1.0 gives 255 and 0.2 gives 51.
        $this$clearPaint.setAlpha((int) (255 * alpha));
        $this$clearPaint.setStyle(style);
    }

    /**
     * Works in place: the input list is cleared and refilled, so it must be mutable, and the same
     * list is returned. Any size other than four yields four (0,0) points.
     */
    @NotNull
    public static final List<PointF> convertOrder(@NotNull List<PointF> $this$convertOrder) {
        PointF leftTopPoint = new PointF(0.0F, 0.0F);
        PointF rightTopPoint = new PointF(0.0F, 0.0F);
        PointF leftBottomPoint = new PointF(0.0F, 0.0F);
        PointF rightBottomPoint = new PointF(0.0F, 0.0F);
        if ($this$convertOrder.size() == 4) {
            // 按照x从小到大排序
            if ($this$convertOrder.size() > 1) {
                CollectionsKt.sortWith($this$convertOrder, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return ComparisonsKt.compareValues(((PointF) first).x, ((PointF) second).x);
                    }
                });
            }

            // After sorting by x, the two leftmost points form the left side, and the one with
            // smaller y, higher on screen, is the top; equal y puts index 1 on top. For
            // (10,50),(90,10),(12,8),(88,52) the sorted order is (10,50),(12,8),(88,52),(90,10),
            // giving left-top (12,8), left-bottom (10,50), right-top (90,10) and right-bottom
            // (88,52).
            if ($this$convertOrder.get(0).y < $this$convertOrder.get(1).y) {
                leftTopPoint.set($this$convertOrder.get(0).x, $this$convertOrder.get(0).y);
                leftBottomPoint.set($this$convertOrder.get(1).x, $this$convertOrder.get(1).y);
            } else {
                leftTopPoint.set($this$convertOrder.get(1).x, $this$convertOrder.get(1).y);
                leftBottomPoint.set($this$convertOrder.get(0).x, $this$convertOrder.get(0).y);
            }

            if ($this$convertOrder.get(2).y < $this$convertOrder.get(3).y) {
                rightTopPoint.set($this$convertOrder.get(2).x, $this$convertOrder.get(2).y);
                rightBottomPoint.set($this$convertOrder.get(3).x, $this$convertOrder.get(3).y);
            } else {
                rightTopPoint.set($this$convertOrder.get(3).x, $this$convertOrder.get(3).y);
                rightBottomPoint.set($this$convertOrder.get(2).x, $this$convertOrder.get(2).y);
            }
        }

        // Output order is left-top, right-top, right-bottom, left-bottom, clockwise on screen.
        $this$convertOrder.clear();
        $this$convertOrder.add(leftTopPoint);
        $this$convertOrder.add(rightTopPoint);
        $this$convertOrder.add(rightBottomPoint);
        $this$convertOrder.add(leftBottomPoint);
        return $this$convertOrder;
    }

    /**
     * Returns a new ArrayList that convertOrder can modify; a box without exactly four points
     * gives four (0,0) points instead of failing.
     */
    @NotNull
    public static final List<PointF> toPointList(@NotNull Pb_SEARCH_SDK$BasicBox box, float scaleX, float scaleY) {
        boolean assertion = box.points.size() == 4;
        List<PointF> list = new ArrayList();
        int i;
        int size;
        if (assertion) {
            i = 0;

            for (size = box.points.size(); i < size; ++i) {
                Object point = box.points.get(i);
                list.add(MarkGeometry.mapToLocal((Pb_SEARCH_SDK$ImageSearchPoint) point, scaleX, scaleY));
            }
        } else {
            for (i = 0; i <= 3; ++i) {
                list.add(new PointF(0.0F, 0.0F));
            }
        }

        return list;
    }

    /**
     * Scales each coordinate separately, multiplying in double and narrowing to float: scale 0.5
     * maps (200, 120) to (100, 60).
     */
    @NotNull
    public static final PointF mapToLocal(@NotNull Pb_SEARCH_SDK$ImageSearchPoint $this$mapToLocal, float scaleX, float scaleY) {
        return new PointF((float) ((double) scaleX * $this$mapToLocal.x), (float) ((double) scaleY * $this$mapToLocal.y));
    }
}
