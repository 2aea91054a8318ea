/*
 * Draws and hit-tests a triangle outline on the board from three stored points. Point coordinates
 * are in units of 1/10000 of the board size, so each use multiplies by the board config's width or
 * height and divides by 10000; for example, x = 5000 on a 1080-pixel-wide board lands at 540.
 * Drawing and hit-testing defer to a parent shape when one is set. A point count other than
 * exactly three draws nothing.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.doodle.bridge.DoodleBridge;
import app.board.convert.DensityUtils;
import app.board.convert.RectPool;
import app.board.AppHolder;
import app.doodle.action.StrokeAction;
import app.doodle.action.TriangleAction;

public class TriangleShape extends BaseShape {

    /**
     * Filled once from the action in the constructor; drawing and hit-testing read indices 0 to 2
     * only when the size is exactly three.
     */
    public List<StrokeAction.TracePoint> points = new ArrayList<>();

    public TriangleShape(TriangleAction action, DoodleBridge bridge) {
        super(action.getLayer(), action.getTimestamp(), action.getTag(),
                BaseShape.parseColor(action.getColor()),
                BaseShape.dimensionToPixels(action.getWidth()), bridge);

        // A null point list from the action leaves this list empty, so the shape draws nothing and
        // hit-testing skips the edge check.
        if (action.getPoints() != null) {
            points.addAll(action.getPoints());
        }

        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        // Stroke width is the converted action width, scaled through DensityUtils for this shape
        // type.
        paint.setStrokeWidth(
                DensityUtils.scaleByLevel(AppHolder.getInstance().getContext(), shapeType, strokeWidth));
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isDrawable()) {
            return;
        }

        if (canvas == null) {
            return;
        }

        // A parent draws in place of this shape, so nothing below runs when one is set.
        if (parent != null) {
            parent.draw(canvas);
            return;
        }

        float bw = doodleBridge.getConfig().getWidth();
        float bh = doodleBridge.getConfig().getHeight();

        if (points.size() == 3) {
            float sx = points.get(0).x * bw / 10000;
            float sy = points.get(0).y * bh / 10000;
            float mx = points.get(1).x * bw / 10000;
            float my = points.get(1).y * bh / 10000;
            float ex = points.get(2).x * bw / 10000;
            float ey = points.get(2).y * bh / 10000;

            // The three calls trace edges 0 to 1, 1 to 2 and 0 to 2, closing the outline.
            canvas.drawLine(sx, sy, mx, my, paint);
            canvas.drawLine(mx, my, ex, ey, paint);
            canvas.drawLine(sx, sy, ex, ey, paint);
        }
    }

    @Override
    public void drawPreview(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        // Unlike draw, the preview ignores isDrawable and the parent and draws only while
        // previewing is set.
        if (!previewing) {
            return;
        }

        float bw = doodleBridge.getConfig().getWidth();
        float bh = doodleBridge.getConfig().getHeight();

        if (points.size() == 3) {
            float sx = points.get(0).x * bw / 10000;
            float sy = points.get(0).y * bh / 10000;
            float mx = points.get(1).x * bw / 10000;
            float my = points.get(1).y * bh / 10000;
            float ex = points.get(2).x * bw / 10000;
            float ey = points.get(2).y * bh / 10000;

            canvas.drawLine(sx, sy, mx, my, paint);
            canvas.drawLine(mx, my, ex, ey, paint);
            canvas.drawLine(sx, sy, ex, ey, paint);
        }
    }

    @Override
    public boolean hitTest(float minX, float minY, float maxX, float maxY) {
        if (isDraft()) {
            return false;
        }

        if (parent != null) {
            return parent.hitTest(minX, minY, maxX, maxY);
        }

        float bw = doodleBridge.getConfig().getWidth();
        float bh = doodleBridge.getConfig().getHeight();

        float startX = minX * bw / 10000;
        float startY = minY * bh / 10000;
        float endX = maxX * bw / 10000;
        float endY = maxY * bh / 10000;

        float l = startX;
        float t = startY;
        float r = endX;
        float b = endY;

        // Swaps so that l ≤ r and t ≤ b, whichever corners the caller passed as min and max.
        if (l >= r) {
            float o = l;
            l = r;
            r = o;
        }

        if (t >= b) {
            float o = t;
            t = b;
            b = o;
        }

        if (r - l < 4) { //平移一下处理小矩形
            // Example: l = 100 and r = 101 become 98 and 103, giving a 5-pixel-wide box so a
            // near-zero-size query can still cross an edge.
            l -= 2;
            r += 2;
        }

        if (b - t < 4) {
            b += 2;
            t -= 2;
        }

        RectF rect = RectPool.obtain(l, t, r, b);

        if (points.size() == 3) {
            float a0x = points.get(0).x * bw / 10000;
            float a0y = points.get(0).y * bh / 10000;
            float a1x = points.get(1).x * bw / 10000;
            float a1y = points.get(1).y * bh / 10000;
            float a2x = points.get(2).x * bw / 10000;
            float a2y = points.get(2).y * bh / 10000;

            // A hit on any one of the three edges crossing the widened box is enough.
            if (rectIntersectsSegment(rect, a0x, a0y, a1x, a1y)
                    || rectIntersectsSegment(rect, a0x, a0y, a2x, a2y)
                    || rectIntersectsSegment(rect, a2x, a2y, a1x, a1y)) {
                // The pooled rectangle goes back on both the hit and the miss paths before
                // returning.
                RectPool.recycle(rect);
                return true;
            }
        }

        RectPool.recycle(rect);

        // Falls back to the base hit test with the scaled corners, before ordering and widening.
        return super.hitTest(startX, startY, endX, endY);
    }
}
