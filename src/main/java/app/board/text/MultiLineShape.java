/*
 * Arrow shape: a main line between the first two points, plus two short strokes, each drawn from
 * the first two points of a point group. All coordinates are normalized 0 to 10000 units scaled to
 * board pixels. initPaint, run from the base constructor, gives a filled, round-capped paint with
 * a level-scaled width. hasEnoughPoints gates both drawing and hit testing, and hit testing
 * considers only the main line.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.doodle.action.ArrowAction;
import app.doodle.action.StrokeAction;
import app.doodle.bridge.DoodleBridge;
import app.board.AppHolder;
import app.board.convert.DensityUtils;

public final class MultiLineShape extends BaseShape {
    public final List<StrokeAction.TracePoint> points;
    /**
     * Point groups for the extra strokes; only the first two groups are drawn.
     */
    public final List<StrokeAction.PointGroup> strokes;

    @Override
    public void initPaint() {
        super.initPaint();
        // Runs before points and strokes are assigned, so only base fields are usable here. Round
        // caps give every line rounded ends.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DensityUtils.scaleByLevel(AppHolder.DoodleEnv.getInstance().getContext(), shapeType, strokeWidth));
    }

    public MultiLineShape(@NotNull ArrowAction actionMeta, @NotNull DoodleBridge doodleBridge) {
        super(
                actionMeta.getLayer(),
                actionMeta.getTimestamp(),
                actionMeta.getTag(),
                parseColor(actionMeta.getColor()),
                dimensionToPixels(actionMeta.getWidth()),
                doodleBridge
        );
        points = actionMeta.getLines();
        strokes = actionMeta.getArrowPoints();
    }


    /**
     * Requires two main points, at least two groups, and at least two points in every group,
     * including groups beyond the second that are never drawn. One short group anywhere hides the
     * whole shape and disables its hit test.
     */
    public final boolean hasEnoughPoints() {
        if (points.size() < 2) {
            return false;
        }

        if (strokes.size() < 2) {
            return false;
        }
        for (StrokeAction.PointGroup pointGroup : strokes) {
            if (pointGroup.getPoints().size() < 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void draw(@Nullable Canvas canvas) {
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


    public final void drawShape(Canvas canvas) {
        if (!hasEnoughPoints()) {
            return;
        }
        drawSegment(canvas, points.get(0), points.get(1));
        // The strokes are drawn after the main line with the same paint and width.
        drawStrokes(canvas);
    }

    @Override
    public void drawPreview(Canvas canvas) {
        if (canvas == null || !previewing) {
            return;
        }
        drawShape(canvas);
    }

    public final void drawStrokes(Canvas canvas) {
        int index = 0;
        for (Object pointGroup : strokes) {
            int currentIndex = index++;
            StrokeAction.PointGroup stroke = (StrokeAction.PointGroup) pointGroup;

            // Stops after groups 0 and 1; for example, with four groups, groups 2 and 3 are
            // skipped.
            if (currentIndex >= 2) {
                break;
            }

            if (stroke.getPoints().size() >= 2) {
                StrokeAction.TracePoint startPoint = stroke.getPoints().get(0);
                StrokeAction.TracePoint endPoint = stroke.getPoints().get(1);
                drawSegment(canvas, startPoint, endPoint);
            }
        }
    }

    public final void drawSegment(Canvas canvas, StrokeAction.TracePoint startPoint, StrokeAction.TracePoint endPoint) {
        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();
        // Same normalized-to-pixel scaling as the other shapes: x by width, y by height.
        float startX = startPoint.x * width / 10000f;
        float startY = startPoint.y * height / 10000f;
        float stopX = endPoint.x * width / 10000f;
        float stopY = endPoint.y * height / 10000f;
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }


    @Override
    public boolean hitTest(float xStart, float yStart, float xEnd, float yEnd) {
        if (isDraft()) {
            return false;
        }
        if (parent != null) {
            return parent.hitTest(xStart, yStart, xEnd, yEnd);
        }
        if (!hasEnoughPoints()) {
            return false;
        }

        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();
        float lineXStart, lineYStart, lineXEnd, lineYEnd;

        // Only the main line is tested, so a query that crosses just a stroke does not count. The
        // query segment is used unscaled, as pixels.
        lineXStart = points.get(0).x * width / 10000f;
        lineYStart = points.get(0).y * height / 10000f;
        lineXEnd = points.get(1).x * width / 10000f;
        lineYEnd = points.get(1).y * height / 10000f;

        return segmentsIntersect(xStart, yStart, xEnd, yEnd, lineXStart, lineYStart, lineXEnd, lineYEnd);
    }

}
