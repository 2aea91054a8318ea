/*
 * Circle shape whose center and radius are stored in normalized units of 0 to 10000 and scaled to
 * the board size from doodleBridge on every draw and hit test. The radius scales by width only, so
 * the circle stays round when width and height differ. Drawing outlines the circle and fills a
 * small center dot. Hit testing scales the query segment the same way and checks how many of its
 * ends fall inside.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.board.AppHolder;
import app.doodle.action.CircleAction;
import app.board.convert.DensityUtils;
import app.doodle.bridge.DoodleBridge;

public class CircleShape extends BaseShape {

    /**
     * Raw values are normalized; centerX, centerY and radius are pixel values recomputed from them
     * on every draw or containment check.
     */
    public int rawX, rawY, rawRadius;
    public int centerX, centerY, radius;

    public CircleShape(CircleAction actionMeta, DoodleBridge doodleBridge) {
        super(actionMeta.getLayer(),
                actionMeta.getTimestamp(),
                actionMeta.getTag(),
                parseColor(actionMeta.getColor()),
                dimensionToPixels(actionMeta.getWidth()), doodleBridge);
        rawX = actionMeta.getCenterX();
        rawY = actionMeta.getCenterY();
        rawRadius = actionMeta.getRadius();

        // The base initPaint leaves the stroke width unset, so it is applied here from the
        // level-scaled width.
        paint.setStrokeWidth(DensityUtils.scaleByLevel(AppHolder.getInstance().getContext(), shapeType, strokeWidth));
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isDrawable()) {
            return;
        }
        if (canvas == null) {
            return;
        }
        if (parent != null) {
            parent.draw(canvas);
        } else {
            drawShape(canvas);
        }

    }

    @Override
    public void drawPreview(Canvas canvas) {
        if (canvas == null || !previewing) {
            return;
        }
        drawShape(canvas);
    }

    public final void drawShape(Canvas canvas) {
        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();
        // For example, rawX 5000 on a board 800 wide gives centerX 400.
        centerX = (int) (rawX * width / 10000f);
        centerY = (int) (rawY * height / 10000f);
        radius = (int) (rawRadius * width / 10000f);
        //画圆
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);

        //画圆心
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, paint.getStrokeWidth() / 2, paint);
    }

    @Override
    public boolean hitTest(float xStart, float yStart, float xEnd, float yEnd) {
        if (isDraft()) {
            return false;
        }
        if (parent != null) {
            return parent.hitTest(xStart, yStart, xEnd, yEnd);
        }
        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();

        //线段恰好一端在圆内时视为命中
        boolean start = containsPoint(xStart * width / 10000f, yStart * height / 10000f);
        boolean end = containsPoint(xEnd * width / 10000f, yEnd * height / 10000f);
        // Query coordinates are normalized like the raw values. A segment with both ends inside,
        // or both ends outside, misses, even if it passes straight through the circle.
        return start ^ end;
    }

    public final boolean containsPoint(final float x, final float y) {
        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();
        centerX = (int) (rawX * width / 10000f);
        centerY = (int) (rawY * height / 10000f);
        radius = (int) (rawRadius * width / 10000f);
        // The squared distance is truncated to int, and the strict comparison puts points exactly
        // on the circle outside it.
        final int gy = (int) ((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
        return gy < radius * radius;
    }
}
