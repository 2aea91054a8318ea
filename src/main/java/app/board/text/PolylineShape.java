/*
 * Draws a closed polygon from a rectangle action's points, copying them into its own list at
 * construction. Points are normalized to 0 to 10000 and scaled to pixels from the bridge config
 * size when drawing and hit testing. The paint is a rounded stroke whose width is scaled by
 * density and shape type. draw defers to the parent shape when one is set, and hitTest tests every
 * edge against a padded box around the input segment before falling back to the base class test.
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
import app.doodle.action.RectangleAction;
import app.doodle.action.StrokeAction.TracePoint;

/**
 * 多边形
 */

public class PolylineShape extends BaseShape {

    public List<TracePoint> points;

    public PolylineShape(RectangleAction action, DoodleBridge doodleBridge) {
        super(action.getLayer(), action.getTimestamp(), action.getTag(), parseColor(action.getColor()),dimensionToPixels(action.getWidth()), doodleBridge);
        points = new ArrayList<>();
        if(action.getPoints() != null) {
            points.addAll(action.getPoints());
        }
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(DensityUtils.scaleByLevel(AppHolder.getInstance().getDensity(),shapeType,strokeWidth));
    }

    @Override
    public void draw(Canvas canvas) {
        if(!isDrawable())
            return;
        if (canvas == null)
            return;
        if(parent != null){
            parent.draw(canvas);
            return;
        }

        drawPolyline(canvas);
    }

    @Override
    public void drawPreview(Canvas canvas){
        if(canvas != null && previewing) {
            drawPolyline(canvas);
        }
    }


    public final void drawPolyline(Canvas canvas) {
        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();
        final int size = points.size();
        // Fewer than three points draw nothing. Otherwise the wrap to index 0 adds the closing
        // edge; for example, three points give edges 0-1, 1-2 and 2-0.
        if (size < 3) {
            return;
        }
        for (int i = 0; i < size; i++) {
            int end = i + 1;
            if (end == size) {
                end = 0;
            }
            canvas.drawLine(points.get(i).x * width / 10000f, points.get(i).y * height / 10000f, points.get(end).x * width / 10000f, points.get(end).y * height / 10000f, paint);
        }
    }

    @Override
    public boolean hitTest(float x1, float y1, float x2, float y2) {
        if(isDraft())
            return false;

        if (parent != null) {
            return parent.hitTest(x1, y1, x2, y2);
        }

        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();
        float sx1 = x1 * width / 10000f;
        float sy1 = y1 * height / 10000f;
        float sx2 = x2 * width / 10000f;
        float sy2 = y2 * height / 10000f;
        float left, top, right, bottom;
        left = sx1 < sx2 ? sx1 : sx2;
        top = sy1 < sy2 ? sy1 : sy2;
        right = sx1 > sx2 ? sx1 : sx2;
        bottom = sy1 > sy2 ? sy1 : sy2;

        // A box thinner than 4 pixels is widened by 2 on each side, so a near-vertical drag from x
        // 100 to 101 tests 98 to 103 instead of a sliver.
        if (right - left < 4) {
            left -= 2;
            right += 2;
        }
        if (bottom - top < 4) {
            top -= 2;
            bottom += 2;
        }

        RectF r = RectPool.obtain(left, top, right, bottom);
        boolean result = false;
        final int size = points.size();
        // The loop sets a flag instead of returning early, so the pooled rect always reaches
        // RectPool.recycle below.
        for (int i = 0; i < size; i++) {
            int end = i + 1;
            if (end == size) {
                end = 0;
            }
            if (rectIntersectsSegment(r, points.get(i).x * width / 10000f, points.get(i).y * height / 10000f, points.get(end).x * width / 10000f, points.get(end).y * height / 10000f)) {
                result = true;
            }
        }
        RectPool.recycle(r);
        if (result) {
            return true;
        } else {
            // Falls back with the scaled coordinates, not the raw ones passed in.
            return super.hitTest(sx1, sy1, sx2, sy2);
        }

    }
}
