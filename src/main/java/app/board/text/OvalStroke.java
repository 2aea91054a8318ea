/*
 * Draws and hit-tests an ellipse defined by four corner points of its box, stored in 1/10000 of
 * the canvas size. drawOval finds the box's rotation from points 0 and 3, sizes it from points 0,
 * 3 and 1, and centres it between points 0 and 2. It then draws the oval on a canvas rotated
 * around that centre. hitTest checks the query box against the four sides of the corner outline,
 * then falls back to the base test. When a parent shape is set, draw and hitTest both defer to it.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.doodle.action.EllipseAction;
import app.doodle.action.StrokeAction;
import app.board.AppHolder.DoodleEnv;
import app.board.convert.DensityUtils;
import app.board.convert.RectPool;
import app.doodle.bridge.DoodleBridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OvalStroke extends BaseShape {
    public final List<StrokeAction.TracePoint> points = new ArrayList();
    public final RectF bounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);

    public OvalStroke(@NotNull EllipseAction action, @NotNull DoodleBridge doodleBridge) {
        // The base helpers parse the color string and convert the width; the paint's stroke width
        // is then scaled by DensityUtils.scaleByLevel for this shape type.
        super(action.getLayer(), action.getTimestamp(), action.getTag(), parseColor(action.getColor()), dimensionToPixels(action.getWidth()), doodleBridge);
        this.points.addAll(action.getPoints());
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(DensityUtils.scaleByLevel(DoodleEnv.getInstance().getContext(), this.shapeType, this.strokeWidth));
    }

    /**
     * Returns the full canvas width, not a ratio; callers divide by 10000 themselves.
     */
    public final int getScaleX() {
        return this.doodleBridge.getConfig().getCanvasWidth();
    }

    public final int getScaleY() {
        return this.doodleBridge.getConfig().getCanvasHeight();
    }

    @Override
    public void draw(@Nullable Canvas canvas) {
        Canvas canvas2 = null;
        if (canvas != null && isDrawable()) {
            canvas2 = canvas;
        }
        if (canvas2 != null) {
            BaseShape baseShape = this.parent;
            if (baseShape != null) {
                baseShape.draw(canvas);
            } else {
                drawOval(canvas);
            }
        }
    }

    @Override
    public void drawPreview(@Nullable Canvas canvas) {
        Canvas canvas2 = null;
        if (canvas != null && this.previewing) {
            canvas2 = canvas;
        }
        if (canvas2 != null) {
            drawOval(canvas);
        }
    }

    // Point coordinates are stored in 1/10000 of the canvas size.
    public final void drawOval(Canvas canvas) {
        if (points.size() < 4) {
            return;
        }
        // Coordinates stay multiplied by the canvas size and are divided by 10000 only when the
        // rect is set; the common factor does not change the angle.
        float xDiff = (this.points.get(3).x - this.points.get(0).x) * getScaleX();
        double yDiff = (this.points.get(3).y - this.points.get(0).y) * getScaleY();
        float angle = (float) Math.atan2(yDiff, xDiff);
        // No rotation means the box is axis-aligned, so points 0 and 2 give the rect directly: on
        // a 1000 px canvas, x values of 2000 and 6000 become 200 and 600 px.
        if (angle == 0.0f) {
            this.bounds.set((this.points.get(0).x * getScaleX()) / 10000.0f, (this.points.get(0).y * getScaleY()) / 10000.0f, (this.points.get(2).x * getScaleX()) / 10000.0f, (this.points.get(2).y * getScaleY()) / 10000.0f);
            canvas.drawOval(this.bounds, this.paint);
            return;
        }
        // Width is the length from point 0 to point 3 and height the length from point 0 to point
        // 1, which gives the box's true side lengths even when it is tilted.
        float width = (float) Math.sqrt((float) Math.pow((double) xDiff, 2.0d) + (float) Math.pow(yDiff, 2.0d));
        float height = (float) Math.sqrt((float) Math.pow((double) ((this.points.get(1).x - this.points.get(0).x) * getScaleX()), 2.0d) + (float) Math.pow((double) ((this.points.get(1).y - this.points.get(0).y) * getScaleY()), 2.0d));
        float centerX = (this.points.get(0).x + this.points.get(2).x) * getScaleX() / 2;
        float centerY = (this.points.get(0).y + this.points.get(2).y) * getScaleY() / 2;
        RectF rectF = this.bounds;
        rectF.set((centerX - (width / 2.0f)) / 10000.0f, (centerY - (height / 2.0f)) / 10000.0f, (centerX + (width / 2.0f)) / 10000.0f, (centerY + (height / 2.0f)) / 10000.0f);
        // Saving and restoring keeps the rotation from carrying over to later drawing on the
        // canvas.
        canvas.save();
        canvas.rotate((float) Math.toDegrees(angle), this.bounds.centerX(), this.bounds.centerY());
        canvas.drawOval(this.bounds, this.paint);
        canvas.restore();
    }

    @Override
    public boolean hitTest(float x1, float y1, float x2, float y2) {
        // A draft oval never matches.
        if (isDraft()) {
            return false;
        }
        BaseShape baseShape = this.parent;
        if (baseShape != null) {
            return baseShape.hitTest(x1, y1, x2, y2);
        }
        // The query rectangle is converted to pixels the same way as the points.
        float startX = (x1 * getScaleX()) / 10000.0f;
        float startY = (y1 * getScaleY()) / 10000.0f;
        float endX = (x2 * getScaleX()) / 10000.0f;
        float endY = (y2 * getScaleY()) / 10000.0f;
        float minX = Math.min(startX, endX);
        float maxX = Math.max(startX, endX);
        float minY = Math.min(startY, endY);
        float maxY = Math.max(startY, endY);
        // Widen a too thin hit area
        if (maxX - minX < 4.0f) {
            minX -= 2.0f;
            maxX += 2.0f;
        }
        if (maxY - minY < 4.0f) {
            minY -= 2.0f;
            maxY += 2.0f;
        }
        RectF rect = RectPool.obtain(minX, minY, maxX, maxY);
        int size = this.points.size();
        for (int i = 0; i < size; i++) {
            // Wrapping next to 0 closes the outline from the last point back to the first.
            int next = i + 1;
            if (next == this.points.size()) {
                next = 0;
            }
            float segmentStartX = (this.points.get(i).x * getScaleX()) / 10000.0f;
            float segmentStartY = (this.points.get(i).y * getScaleY()) / 10000.0f;
            float segmentEndX = (this.points.get(next).x * getScaleX()) / 10000.0f;
            float segmentEndY = (this.points.get(next).y * getScaleY()) / 10000.0f;
            if (rectIntersectsSegment(rect, segmentStartX, segmentStartY, segmentEndX, segmentEndY)) {
                // The pooled rect is returned to the pool on both exits.
                RectPool.recycle(rect);
                return true;
            }
        }
        RectPool.recycle(rect);
        // The base test receives pixel coordinates, not stored units.
        return super.hitTest(startX, startY, endX, endY);
    }
}
