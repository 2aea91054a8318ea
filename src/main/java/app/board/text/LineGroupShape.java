/*
 * Draws a main line segment plus a set of extra segments taken from a segment action. Points are
 * stored in a 0 to 10000 normalized space and scaled to pixels from the bridge config's width and
 * height at every draw or hit test. Drawing happens only when hasValidLines accepts the data, and
 * draw defers to the parent shape when one is set. Hit testing checks only the main segment.
 */
package app.board.text;

import android.graphics.Canvas;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.doodle.bridge.DoodleBridge;
import app.board.convert.DensityUtils;
import app.board.AppHolder;
import app.doodle.action.SegmentAction;
import app.doodle.action.StrokeAction.PointGroup;
import app.doodle.action.StrokeAction.TracePoint;

/**
 * 由一条主线段和若干组线段组成的图形
 */
public final class LineGroupShape extends BaseShape {
    /**
     * Main line; only its first two points are drawn and hit-tested.
     */
    public final List<TracePoint> points;
    /**
     * Extra segments; each group contributes the segment between its first two points.
     */
    public final List<PointGroup> lines;

    public LineGroupShape(@NotNull SegmentAction action,
        @NotNull DoodleBridge doodleBridge) {
        super(action.getLayer(), action.getTimestamp(), action.getTag(),
            parseColor(action.getColor()), dimensionToPixels(action.getWidth()),
            doodleBridge);

        this.points = action.getLines();
        this.lines = action.getVerticalLines();
    }

    @Override
    public void draw(@Nullable Canvas canvas) {
        if (!isDrawable()) {
            return;
        }
        if (canvas == null) {
            return;
        }
        if (this.parent != null) {
            this.parent.draw(canvas);
            return;
        }
        drawLines(canvas);
    }

    @Override
    public void drawPreview(@Nullable Canvas canvas) {
        if (canvas != null && previewing) {
            drawLines(canvas);
        }
    }

    @Override
    public void initPaint() {
        super.initPaint();
        // Stroke width comes from DensityUtils.scaleByLevel, using the app density, the shape type
        // and the stored width.
        paint.setStrokeWidth(
            DensityUtils.scaleByLevel(AppHolder.Companion.getInstance().getDensity(), shapeType, strokeWidth));
    }

    /**
     * Requires at least two main points, at least one group, and two or more points in every
     * group. A single short group makes the whole shape undrawable rather than being skipped.
     */
    public final boolean hasValidLines() {
        if (this.points.size() < 2) {
            return false;
        } else {
            if (!this.lines.isEmpty()) {
                Iterator iterator = this.lines.iterator();
                while (iterator.hasNext()) {
                    PointGroup it = (PointGroup) iterator.next();
                    if (it.getPoints().size() < 2) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            return true;
        }
    }

    public final void drawLines(Canvas canvas) {
        if (!this.hasValidLines()) {
            return;
        }

        drawSegment(canvas, this.points.get(0), this.points.get(1));
        Iterator iterator = this.lines.iterator();

        while (iterator.hasNext()) {
            PointGroup line = (PointGroup) iterator.next();
            if (line.getPoints().size() >= 2) {
                TracePoint start = line.getPoints().get(0);
                TracePoint end = line.getPoints().get(1);
                drawSegment(canvas, start, end);
            }
        }
    }

    @Override
    public boolean hitTest(float x1, float y1, float x2, float y2) {
        if (isDraft()) {
            return false;
        } else {
            if (this.parent != null) {
                return this.parent.hitTest(x1, y1, x2, y2);
            }
            if (!hasValidLines()) {
                return false;
            }

            int pWidth = doodleBridge.getConfig().getWidth();
            int pHeight = doodleBridge.getConfig().getHeight();

            // The input segment is passed through unscaled, while the main line's endpoints are
            // converted to pixels before segmentsIntersect compares them.
            return segmentsIntersect(x1, y1, x2, y2,
                points.get(0).x * pWidth / 10000f, points.get(0).y * pHeight / 10000f,
                points.get(1).x * pWidth / 10000f, points.get(1).y * pHeight / 10000f);
        }
    }

    public final void drawSegment(Canvas canvas, TracePoint start, TracePoint end) {

        int pWidth = doodleBridge.getConfig().getWidth();
        int pHeight = doodleBridge.getConfig().getHeight();

        // Example: with a config width of 1080, a normalized x of 5000 becomes 5000 * 1080 / 10000
        // = 540 pixels.
        float sx = start.x * pWidth / 10000f;
        float sy = start.y * pHeight / 10000f;
        float ex = end.x * pWidth / 10000f;
        float ey = end.y * pHeight / 10000f;

        canvas.drawLine(sx, sy, ex, ey,
            paint);
    }
}
