/*
 * Turns stroke sample points, stored in 1/10000 of the canvas size, into a filled ribbon whose
 * width and alpha vary along its length. drawStroke sets the pixel scale and runs
 * interpolateSegment on each run of three points to collect dense, smoothed points. It passes them
 * to drawRibbon, which builds left and right edge points and fills one quad per pair using linear
 * gradient shaders. drawDot draws a single point as a filled circle instead. The scale fields and
 * the two lazily made paints are shared across calls, so a shader set on the gradient paint stays
 * until it is replaced.
 */
package app.board.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.board.AppHolder.DoodleEnv;
import app.board.convert.DensityUtils;
import app.doodle.bridge.DoodleBridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrushRenderer {
    /**
     * Divides the step count in interpolateSegment; because it is static, changing it alters point
     * density for every renderer.
     */
    public static int stepSize;
    /**
     * Pixels per stored unit, the canvas width over 10000. drawStroke and drawDot set it and
     * interpolateSegment reads it, so interpolateSegment must run after one of them.
     */
    public float scaleX;
    public float scaleY;
    @NotNull
    public final DoodleBridge bridge;
    public final Context context;
    public final Lazy fillPaintLazy;
    public final Lazy gradientPaintLazy;

    static {
        stepSize = 20;
        new Companion(null);
        stepSize = 20;
    }

    public final float offsetX(float value, float offset) {
        return value + offset;
    }

    public BrushRenderer(@NotNull DoodleBridge doodleBridge) {
        this.bridge = doodleBridge;
        this.context = DoodleEnv.getInstance().getContext();
        this.fillPaintLazy = LazyKt.lazy(FillPaintFactory.INSTANCE);
        this.gradientPaintLazy = LazyKt.lazy(GradientPaintFactory.INSTANCE);
        LazyKt.lazy(StrokePaintFactory.INSTANCE);
    }

    public final float offsetY(float value, float offset) {
        return value + offset;
    }

    public final void drawStroke(@NotNull Canvas canvas, @NotNull Path path, @NotNull List<GradientLinePoint> pointList, int color) {
        if (pointList.isEmpty() || pointList.size() < 2) {
            return;
        }
        // withAlpha reads the RGB of this color back when drawRibbon builds its shaders.
        getGradientPaint().setColor(color);
        // On a 1080 px wide canvas scaleX is 0.108, so a stored x of 5000 maps to 540 px.
        this.scaleX = ((float) this.bridge.getConfig().getCanvasWidth()) / 10000.0f;
        this.scaleY = ((float) this.bridge.getConfig().getCanvasHeight()) / 10000.0f;
        ArrayList<GradientLinePoint> arrayList = new ArrayList<>();
        int size = pointList.size();
        // Each triple's middle point is the control point of its curve, so neighbouring curves
        // meet at shared midpoints.
        for (int i = 2; i < size; i++) {
            interpolateSegment(pointList.get(i - 2), pointList.get(i - 1), pointList.get(i), arrayList);
        }
        GradientLinePoint lastPoint = CollectionsKt.last(pointList);
        // The last point serves as both control and end, so the final curve heads from the
        // midpoint of the last two points toward the last point; with exactly two points this is
        // the only call.
        interpolateSegment(pointList.get(pointList.size() - 2), lastPoint, lastPoint, arrayList);
        if (arrayList.isEmpty()) {
            return;
        }
        drawRibbon(canvas, path, arrayList);
    }

    public final void drawDot(@NotNull Canvas canvas, @NotNull Path path, @NotNull GradientLinePoint point, int color, boolean useWidth) {
        getFillPaint().setColor(color);
        this.scaleX = ((float) this.bridge.getConfig().getCanvasWidth()) / 10000.0f;
        this.scaleY = ((float) this.bridge.getConfig().getCanvasHeight()) / 10000.0f;
        float x = point.getX() * this.scaleX;
        float y = point.getY() * this.scaleY;
        // useWidth picks the width field, otherwise the raw width; one pixel is added to the
        // radius when the circle is built.
        float radius = DensityUtils.dpToPx(this.context, useWidth ? point.getWidth() : point.getRawWidth()) / 2;
        path.reset();
        path.addCircle(x, y, radius + 1, Path.Direction.CCW);
        canvas.drawPath(path, getFillPaint());
    }

    /**
     * Appends points sampled along a quadratic curve that runs from the midpoint of start and
     * control to the midpoint of control and end, bending toward control. Returns true whatever it
     * adds.
     */
    public final boolean interpolateSegment(GradientLinePoint start, GradientLinePoint control, GradientLinePoint end, List<GradientLinePoint> list) {
        // Each end's width is the average of that end and the control point, in pixels; bold mode
        // enlarges width by 1.5 but leaves raw width alone.
        float startWidth = DensityUtils.dpToPx(this.context, (start.getWidth() + control.getWidth()) / 2);
        float endWidth = DensityUtils.dpToPx(this.context, (end.getWidth() + control.getWidth()) / 2);
        float startRawWidth = DensityUtils.dpToPx(this.context, (start.getRawWidth() + control.getRawWidth()) / 2);
        float endRawWidth = DensityUtils.dpToPx(this.context, (end.getRawWidth() + control.getRawWidth()) / 2);
        if (DoodleEnv.getInstance().isBoldMode()) {
            startWidth *= 1.5f;
            endWidth *= 1.5f;
        }
        float x = offsetX(start.getX(), 0.0f) * this.scaleX;
        float y = offsetY(start.getY(), 0.0f) * this.scaleY;
        float x2 = offsetX(control.getX(), 0.0f) * this.scaleX;
        float y2 = offsetY(control.getY(), 0.0f) * this.scaleY;
        float x3 = offsetX(end.getX(), 0.0f) * this.scaleX;
        float y3 = offsetY(end.getY(), 0.0f) * this.scaleY;
        // Quadratic curve between the midpoints, as mid + slope * t + curve * t * t
        float midX = (x + x2) / 2;
        float slopeX = x2 - x;
        // At t = 0 this gives the midpoint of start and control; at t = 1, mid + slope + curve
        // equals (x2 + x3) / 2.
        float curveX = (x - 2 * x2 + x3) / 2;
        float midY = (y + y2) / 2;
        float slopeY = y2 - y;
        float curveY = (y - 2 * y2 + y3) / 2;
        float startAlpha = start.getAlpha();
        float endAlpha = end.getAlpha();
        // Legs with a total Manhattan length of 100 px give floor(85) / 20 = 4.25, so steps 0 to 4
        // run with t up to about 0.94. Because t never reaches 1, the end midpoint is left for the
        // next curve. Legs shorter than about 1.2 px in total yield no points.
        float steps = (float) (Math.floor((Math.abs(x - x2) + Math.abs(y - y2) + Math.abs(x3 - x2) + Math.abs(y3 - y2)) * 0.85f) / stepSize);
        for (int step = 0; ((float) step) < steps; step++) {
            float t = ((float) step) / steps;
            // Points take the end's timestamp and zero pressure; width, alpha and raw width blend
            // linearly, with alpha taken from the outer points' own values.
            list.add(new GradientLinePoint(slopeX * t + midX + curveX * t * t, slopeY * t + midY + curveY * t * t, end.getTs(), 0.0f, startWidth + (endWidth - startWidth) * t, startAlpha + (endAlpha - startAlpha) * t, 0.0f, startRawWidth + t * (endRawWidth - startRawWidth)));
        }
        return true;
    }

    /**
     * Null lists, or lists with fewer than two points, draw nothing.
     */
    public final void drawRibbon(Canvas canvas, Path path, List<GradientLinePoint> list) {
        if (list != null && list.size() >= 2) {
            List<GradientLinePoint> leftEdge = new ArrayList<>();
            List<GradientLinePoint> rightEdge = new ArrayList<>();
            Map<Integer, LinearGradient> gradients = new LinkedHashMap<>();
            GradientLinePoint segmentStart = CollectionsKt.first(list);
            int size = list.size();
            int segmentIndex = 0;
            for (int i = 0; i < size; i++) {
                int prevIndex = i <= 0 ? 0 : i - 1;
                int nextIndex = i >= list.size() - 1 ? list.size() - 1 : i + 1;
                GradientLinePoint prev = list.get(prevIndex);
                GradientLinePoint next = list.get(nextIndex);
                GradientLinePoint current = list.get(i);
                float dx = next.getX() - prev.getX();
                float dy = next.getY() - prev.getY();
                double length = Math.sqrt(dx * dx + dy * dy);
                float halfWidth = current.getWidth() / 2;
                if (length == 0.0) {
                    length = 0.01;
                }
                // The normal has length halfWidth: for a stroke moving along +x with width 10, the
                // left edge sits at y + 5 and the right edge at y - 5.
                double scale = halfWidth / length;
                // Offsets perpendicular to the stroke direction
                float leftOffsetX = -(float) (dy * scale);
                float normalY = (float) (dx * scale);
                float rightOffsetX = -leftOffsetX;
                float rightOffsetY = -normalY;
                float leftOffsetY;
                // When the previous edge point still lies ahead along the travel direction, it is
                // reused unchanged, so the inner side of a tight turn does not fold back.
                if (i > 0) {
                    float prevLeftX = leftEdge.get(i - 1).getX() - current.getX();
                    leftOffsetY = leftEdge.get(i - 1).getY() - current.getY();
                    float prevRightX = rightEdge.get(i - 1).getX() - current.getX();
                    float prevRightY = rightEdge.get(i - 1).getY() - current.getY();
                    if (prevLeftX * dx + leftOffsetY * dy > 0) {
                        leftOffsetX = prevLeftX;
                    } else {
                        leftOffsetY = normalY;
                    }
                    if (dx * prevRightX + dy * prevRightY > 0) {
                        rightOffsetY = prevRightY;
                        rightOffsetX = prevRightX;
                    }
                } else {
                    leftOffsetY = normalY;
                }
                leftEdge.add(new GradientLinePoint(current.getX() + leftOffsetX, current.getY() + leftOffsetY, current.getTs(), current.getPressure(), current.getWidth(), current.getAlpha(), 0.0f, current.getRawWidth()));
                rightEdge.add(new GradientLinePoint(current.getX() + rightOffsetX, current.getY() + rightOffsetY, current.getTs(), current.getPressure(), current.getWidth(), current.getAlpha(), 0.0f, current.getRawWidth()));
                // The second-to-last point always closes the current run, so the last run gets a
                // gradient even without a turn.
                if (i == list.size() - 2) {
                    gradients.put(Integer.valueOf(segmentIndex), new LinearGradient(segmentStart.getX(), segmentStart.getY(), current.getX(), current.getY(), withAlpha(segmentStart.getAlpha(), getGradientPaint().getColor()), withAlpha(current.getAlpha(), getGradientPaint().getColor()), Shader.TileMode.CLAMP));
                } else {
                    float inX = current.getX() - segmentStart.getX();
                    float inY = current.getY() - segmentStart.getY();
                    float outX = next.getX() - current.getX();
                    float outY = next.getY() - current.getY();
                    if ((inX != 0.0f || inY != 0.0f) && (outX != 0.0f || outY != 0.0f)) {
                        float inLength = (Math.abs(inX) + Math.abs(inY)) * 0.85f;
                        float outLength = (Math.abs(outX) + Math.abs(outY)) * 0.85f;
                        // A sharp turn starts a new gradient segment
                        if (inLength != 0.0f && outLength != 0.0f && inX / inLength * (outX / outLength) + inY / inLength * (outY / outLength) < 0.5f) {
                            gradients.put(Integer.valueOf(segmentIndex), new LinearGradient(segmentStart.getX(), segmentStart.getY(), current.getX(), current.getY(), withAlpha(segmentStart.getAlpha(), getGradientPaint().getColor()), withAlpha(current.getAlpha(), getGradientPaint().getColor()), Shader.TileMode.CLAMP));
                            // Each run's gradient is keyed by its first index. A run is stored
                            // whenever segmentIndex moves and once more at the end, so key 0
                            // always exists.
                            segmentIndex = i;
                            segmentStart = current;
                        }
                    }
                }
            }
            int lastIndex = leftEdge.size() - 1;
            for (int i = 0; i < lastIndex; i++) {
                path.reset();
                path.moveTo(leftEdge.get(i).getX(), leftEdge.get(i).getY());
                path.lineTo(leftEdge.get(i + 1).getX(), leftEdge.get(i + 1).getY());
                path.lineTo(rightEdge.get(i + 1).getX(), rightEdge.get(i + 1).getY());
                path.lineTo(rightEdge.get(i).getX(), rightEdge.get(i).getY());
                path.lineTo(leftEdge.get(i).getX(), leftEdge.get(i).getY());
                // Missing keys pass null, so the shader set at a run's first quad stays on the
                // paint for the rest of that run.
                drawSegment(canvas, path, gradients.containsKey(Integer.valueOf(i)) ? gradients.get(Integer.valueOf(i)) : null);
            }
        }
    }

    /**
     * Alpha is scaled to 0–255, clamped, and placed in the top byte: alpha 0.5 turns 0xFF336699
     * into 0x7F336699.
     */
    public final int withAlpha(float alpha, int color) {
        return ((Math.min(255, Math.max(0, (int) (alpha * ((float) 255)))) << 24) | (color & 16777215));
    }

    /**
     * A null shader keeps the paint's current one and a null canvas skips drawing; the path is
     * reset either way.
     */
    public final void drawSegment(@Nullable Canvas canvas, @NotNull Path path, @Nullable LinearGradient shader) {
        if (shader != null) {
            getGradientPaint().setShader(shader);
        }
        if (canvas != null) {
            canvas.drawPath(path, getGradientPaint());
        }
        path.reset();
    }

    public final Paint getFillPaint() {
        Lazy lazy = this.fillPaintLazy;
        return (Paint) lazy.getValue();
    }

    public final Paint getGradientPaint() {
        Lazy lazy = this.gradientPaintLazy;
        return (Paint) lazy.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
