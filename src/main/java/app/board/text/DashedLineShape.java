/*
 * Straight dashed line between the first two points of a dash-line action. Points are in
 * normalized units of 0 to 10000 and are scaled to the board size at draw and hit time. The
 * constructor converts each dash interval to pixels and installs a DashPathEffect on the paint
 * built by the base constructor. Drawing and hit testing both require at least two points and two
 * intervals.
 */
package app.board.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.board.AppHolder;
import app.doodle.action.DashLineAction;
import app.doodle.action.StrokeAction;
import app.board.convert.DensityUtils;
import app.doodle.bridge.DoodleBridge;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DashedLineShape extends BaseShape {

    /**
     * Raw dash lengths; once scaled, they alternate between on and off lengths in the
     * DashPathEffect.
     */
    public final List<Integer> dashIntervals;
    /**
     * Only the first two entries are drawn or hit-tested.
     */
    public final List<StrokeAction.TracePoint> points;
    public final Function1<Integer, Float> dashScaler;

    public final Context getContext() {
        return AppHolder.DoodleEnv.getInstance().getContext();
    }

    public DashedLineShape(@NotNull DashLineAction actionMeta, @NotNull DoodleBridge doodleBridge) {
        super(actionMeta.getLayer(),
                actionMeta.getTimestamp(),
                actionMeta.getTag(),
                parseColor(actionMeta.getColor()),
                dimensionToPixels(actionMeta.getWidth()), doodleBridge);

        dashIntervals = actionMeta.getSegments();
        points = actionMeta.getLines();
        // Turns a raw interval into pixels by dividing it by 10000, passing it through
        // dimensionToPixels, then through dpToPx again, and multiplying by 0.2.
        dashScaler = new Function1<Integer, Float>() {
            @Override
            public Float invoke(Integer integer) {
                return scale(integer);
            }

            public  float scale(int integer) {
                float degrees = dimensionToPixels(integer / 10000f);
                return DensityUtils.dpToPx(getContext(), degrees) * 0.2f;
            }
        };
        // DashPathEffect needs at least two intervals; with fewer, the line is drawn solid.
        if (dashIntervals.size() >= 2) {
            List<Float> scaledIntervals = new ArrayList<>(dashIntervals.size());
            for (Integer interval : dashIntervals) {
                scaledIntervals.add(dashScaler.invoke(interval));
            }
            DashPathEffect pathEffect = new DashPathEffect(CollectionsKt.toFloatArray(scaledIntervals), 0f);
            paint.setPathEffect(pathEffect);
        } else {
            paint.setPathEffect(null);
        }
    }

    /**
     * Called from the base constructor before dashIntervals and points are assigned, so it can use
     * only base fields. Calling it again later would replace paint and drop the dash effect set in
     * the constructor.
     */
    @Override
    public void initPaint() {
        super.initPaint();
        paint.setStrokeWidth(DensityUtils.scaleByLevel(getContext(), shapeType, strokeWidth));
    }

    public final boolean hasPoints() {
        // With fewer than two points or two intervals, draw and drawPreview do nothing and hitTest
        // reports no hit.
        return points.size() >= 2 && dashIntervals.size() >= 2;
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
        if (!hasPoints()) {
            return;
        }
        drawSegment(canvas, points.get(0), points.get(1));
    }

    @Override
    public void drawPreview(@Nullable Canvas canvas) {
        if (canvas == null || !previewing) {
            return;
        }
        drawShape(canvas);
    }

    public final void drawSegment(Canvas canvas, StrokeAction.TracePoint startPoint, StrokeAction.TracePoint endPoint) {
        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();
        // Scales normalized values to pixels, x by width and y by height. For example, x 2500 on a
        // board 1200 wide is 300.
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
        if (!hasPoints()) {
            return false;
        }

        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();
        float lineXStart, lineYStart, lineXEnd, lineYEnd;

        lineXStart = points.get(0).x * width / 10000f;
        lineYStart = points.get(0).y * height / 10000f;
        lineXEnd = points.get(1).x * width / 10000f;
        lineYEnd = points.get(1).y * height / 10000f;

        // The query segment is used without scaling, so here it is taken to be in pixels, while
        // the line ends are converted from normalized units.
        return segmentsIntersect(xStart, yStart, xEnd, yEnd, lineXStart, lineYStart, lineXEnd, lineYEnd);
    }

}
