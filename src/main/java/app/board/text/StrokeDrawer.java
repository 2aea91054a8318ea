/*
 * Turns trace points, stored in 1/10000 units of the board and scaled by the bridge's board width
 * and height, into drawn geometry and hit tests. drawWithOutline splits the points into
 * overlapping triples and passes each triple to appendCurve, which samples one quadratic curve
 * into PointSample entries with interpolated widths and grows the shared bounds. The samples are
 * then rendered as outline quads in mode 1 (joined to earlier parts through a DrawState), as
 * filled quads in mode 0, or as a thin polyline when the width is zero. drawPreview draws the same
 * points as a smoothed line of fixed width. Geometry always goes into savePath, which is only
 * appended to, and the width-aware renderers report progress to the bridge's listener when the
 * bridge's board id equals toolId. isHitBy reuses bounds and a cached sample list built by
 * buildCurves.
 */
package app.board.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.doodle.bridge.DoodleBridge;
import app.doodle.action.StrokeAction.TracePoint;
import app.board.AppHolder.DoodleEnv;
import app.board.convert.DensityUtils;
import app.board.convert.RectPool;
import app.board.convert.WeakLoggerDelegate;
import k.p.c.i0.tool.ToolEventListener;
import k.p.c.i0.tool.ToolMode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Draws a stroke whose points are stored in units of 1/10000 of the board size.
 */
public final class StrokeDrawer {
    /**
     * Owner id passed to every onToolReport and onToolEvent call; the constructor replaces null,
     * so it is never null afterwards.
     */
    public String ownerId;

    /**
     * Source id passed with each onToolReport; the constructor replaces null, so it is never null
     * afterwards.
     */
    public String sourceId;

    /**
     * Application context from DoodleEnv, used by appendCurve to convert per-point widths from dp
     * to pixels.
     */
    public final Context context;

    /**
     * Shared paint set through setPaint; each draw method changes its style (STROKE or FILL) and
     * sometimes its width, so the state left on it depends on the last method that ran.
     * drawPreview and the report calls read it without a null check, so it must be set before they
     * run.
     */
    public Paint paint;

    /**
     * Point that comes before points[0]; when present it starts the first curve triple, so the
     * stroke continues from it. When it is null and there are exactly two points, drawing and hit
     * testing both treat the stroke as a straight segment.
     */
    public final TracePoint anchorPoint;

    /**
     * Trace points in 1/10000 board units; the constructor and drawWithOutline access it while
     * holding lock.
     */
    public final List<TracePoint> points;

    /**
     * Sample cache for isHitBy; buildCurves fills it only while it is empty, and later hit tests
     * reuse it.
     */
    public final List<PointSample> segments;

    /**
     * Supplies the board width and height that scale every coordinate, the board id checked by
     * isSameTool, and the reporter.
     */
    public final DoodleBridge bridge;

    /**
     * Copied from DoodleEnv at the start of each drawWithOutline; appendCurve reads it to pick the
     * sampling density, and drawWithOutline draws filled quads for 0 and outlines for 1.
     */
    public int mode;

    /**
     * Compared with the bridge's board id in isSameTool to decide whether progress is reported.
     */
    public final String toolId;

    /**
     * Width before level scaling; DensityUtils.scaleByLevel combines it with strokeLevel into
     * strokeWidth.
     */
    public final float baseWidth;

    /**
     * Starts at 0, so strokeWidth is computed for level 0 until setStrokeLevel is called.
     */
    public int strokeLevel;

    /**
     * Fixed pixel width for plain line drawing: the two-point cases, drawPreview and
     * drawStrokeSegments. The width-aware renderers use per-sample widths instead.
     */
    public float strokeWidth;

    /**
     * Taken from the bridge's stroke cursor; it may be null, and every report checks for that.
     */
    public final ToolEventListener reporter;

    /**
     * Pixels of control-leg length per curve step in mode 1. With 10, a curve whose two control
     * legs total 95 px gets floor(9.5) = 9 steps.
     */
    public int samplingStep;

    /**
     * Union of all samples produced by appendCurve. It is grown in place and never shrunk, and
     * isHitBy uses it as a quick reject.
     */
    public final RectF bounds;

    /**
     * Zero-length array used only as the monitor for the synchronized blocks over points.
     */
    public final byte[] lock;

    static {
        // Builds one Companion and keeps no reference to it; Companion has no members besides its
        // constructors.
        new Companion(null);
    }

    /**
     * Copies the point references into a fresh list while holding lock, so later changes to the
     * caller's list do not affect this stroke; the TracePoint objects themselves are shared. Null
     * ids become "", and strokeWidth is derived at the end from baseWidth and the default level.
     */
    public StrokeDrawer(@Nullable String ownerId, @Nullable String sourceId, @Nullable List<? extends TracePoint> initialPoints,
            @Nullable TracePoint anchorPoint, @NotNull DoodleBridge doodleBridge, @Nullable String toolId, float baseWidth) {
        this.points = new ArrayList<>();
        this.lock = new byte[0];
        this.bounds = new RectF();
        this.ownerId = "";
        this.sourceId = "";
        // Read from the DoodleEnv singleton, so DoodleEnv must be set up before a StrokeDrawer is
        // created.
        this.context = DoodleEnv.getInstance().getContext();
        this.segments = new ArrayList<>();
        this.samplingStep = 10;
        synchronized (this.lock) {
            // A null point list throws NullPointerException here, before ids, anchor and bridge
            // are stored.
            if (initialPoints == null) {
                Intrinsics.throwNpe();
            }
            this.points.addAll(initialPoints);
        }
        this.ownerId = ownerId == null ? "" : ownerId;
        this.sourceId = sourceId == null ? "" : sourceId;
        this.anchorPoint = anchorPoint;
        this.bridge = doodleBridge;
        this.reporter = doodleBridge.getStrokeCursor();
        this.toolId = toolId == null ? "" : toolId;
        this.baseWidth = baseWidth;
        // strokeLevel still holds its default 0 at this point.
        this.strokeWidth = DensityUtils.scaleByLevel(DoodleEnv.getInstance().getContext(), this.strokeLevel, this.baseWidth);
    }

    /**
     * Replaces the shared paint; later draw calls change this object's style and width.
     */
    public final void setPaint(@Nullable Paint paint) {
        this.paint = paint;
    }

    /**
     * Takes a rectangle in 1/10000 units, scales it to pixels and tests it against the stroke.
     * With two points and no anchor it is an exact segment test; otherwise the rectangle must
     * overlap bounds and then the bounding box of at least one pair of consecutive cached samples.
     * Stroke width is ignored, and fewer than two points never hit.
     */
    public final boolean isHitBy(float startX, float startY, float endX, float endY) {
        if (this.points.size() < 2) {
            return false;
        }
        int width = this.bridge.getConfig().getWidth();
        int height = this.bridge.getConfig().getHeight();
        float widthF = width;
        // Example: on a 1080 px wide board, startX 5000 maps to 540 px. right and left are filled
        // from start and end and swapped below so that left <= right.
        float right = startX * widthF / 10000.0F;
        float heightF = height;
        float top = startY * heightF / 10000.0F;
        float left = endX * widthF / 10000.0F;
        float bottom = endY * heightF / 10000.0F;
        if (!(right >= left)) {
            float swap = left;
            left = right;
            right = swap;
        }
        if (top >= bottom) {
            float swap = bottom;
            bottom = top;
            top = swap;
        }
        // Grow a too thin hit area to at least two pixels.
        float minSize = 2;
        // Example: a 0.5 px wide area grows by 1 px on each side to 2.5 px, so a tap whose start
        // equals its end still gets a 2 by 2 px area.
        if (right - left < minSize) {
            float grow = 1;
            left -= grow;
            right += grow;
        }
        if (bottom - top < minSize) {
            float grow = 1;
            bottom += grow;
            top -= grow;
        }
        // Pixel hit rectangle, borrowed from RectPool.
        RectF hitRect = RectPool.obtain(left, top, right, bottom);
        // Same straight-segment case that drawWithOutline draws for two points without an anchor,
        // so the hit test follows the drawn shape.
        if (this.points.size() == 2 && this.anchorPoint == null) {
            float x1 = this.points.get(0).x * widthF / 10000.0F;
            float y1 = this.points.get(0).y * heightF / 10000.0F;
            float x2 = this.points.get(1).x * widthF / 10000.0F;
            float y2 = this.points.get(1).y * heightF / 10000.0F;
            RectPool.recycle(hitRect);
            return BaseShape.rectIntersectsSegment(hitRect, x1, y1, x2, y2);
        }
        // Quick reject against bounds, which holds what appendCurve gathered during earlier draws
        // or buildCurves calls.
        if (!this.overlaps(this.bounds, hitRect)) {
            RectPool.recycle(hitRect);
            return false;
        }
        // Samples are built once; later calls reuse them while the list is non-empty.
        if (this.segments.size() == 0) {
            this.buildCurves(this.segments);
        }
        if (this.segments.size() == 0) {
            return false;
        }
        float prevX = this.segments.get(0).getX();
        float prevY = this.segments.get(0).getY();
        int size = this.segments.size();
        // Each pair of consecutive samples becomes a box through normalizedRect, and any overlap
        // counts as a hit. Example: samples (10,10) and (20,30) give the box (10,10,20,30), which
        // a hit rectangle (15,0,16,12) overlaps.
        for (int i = 1; i < size; i++) {
            float x = this.segments.get(i).getX();
            float y = this.segments.get(i).getY();
            RectF segmentRect = this.normalizedRect(prevX, prevY, x, y);
            if (this.overlaps(segmentRect, hitRect)) {
                // Both pooled rectangles go back to the pool before returning true.
                RectPool.recycle(segmentRect);
                RectPool.recycle(hitRect);
                return true;
            }
            RectPool.recycle(segmentRect);
            prevX = x;
            prevY = y;
        }
        RectPool.recycle(hitRect);
        return false;
    }

    public final boolean isSameTool() {
        // Intrinsics.areEqual treats two nulls as equal; reports to the listener are sent only
        // when this is true.
        return Intrinsics.areEqual(this.bridge.getBoardId(), this.toolId);
    }

    /**
     * True only for exactly two points at different positions, where the first has kind 1 and the
     * second has kind 2.
     */
    public final boolean isSplitStroke() {
        if (this.points.size() != 2) {
            return false;
        }
        TracePoint first = this.points.get(0);
        TracePoint second = this.points.get(1);
        return (first.x != second.x || first.y != second.y) && first.kind == 1 && second.kind == 2;
    }

    public final void setStrokeLevel(int strokeLevel) {
        // strokeWidth is recomputed at once, so the next line-style draw uses the new level.
        this.strokeLevel = strokeLevel;
        this.strokeWidth = DensityUtils.scaleByLevel(DoodleEnv.getInstance().getContext(), this.strokeLevel, this.baseWidth);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    @Nullable
    public final List<TracePoint> getPoints() {
        return this.points;
    }

    /**
     * Draws the points with the fixed strokeWidth: two points become a dot or a line, and more
     * points become a chain of quadratic curves through midpoints. savePath gets the same geometry
     * even when draw is false or canvas is null. Fewer than two points add nothing, and paint must
     * already be set.
     */
    public final void drawPreview(@Nullable Canvas canvas, @NotNull Path path, boolean draw, @NotNull Path savePath) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        if (this.points.size() >= 2) {
            TracePoint first = this.points.get(0);
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setStyle(Paint.Style.STROKE);
            int width = this.bridge.getConfig().getWidth();
            int height = this.bridge.getConfig().getHeight();
            float widthF = width;
            float startX = first.x * widthF / 10000.0F;
            float heightF = height;
            float startY = first.y * heightF / 10000.0F;
            if (this.points.size() == 2) {
                float endX = this.points.get(1).x * widthF / 10000.0F;
                float endY = this.points.get(1).y * heightF / 10000.0F;
                if (draw && canvas != null) {
                    // Equal endpoints would make a zero-length line, so a single point is drawn
                    // instead.
                    if (startX == endX && startY == endY) {
                        canvas.drawPoint(endX, endY, this.paint);
                    } else {
                        canvas.drawLine(startX, startY, endX, endY, this.paint);
                    }
                }
                savePath.moveTo(startX, startY);
                savePath.lineTo(endX, endY);
            } else {
                float half = 2;
                // Example: a first point at (100,100) px and a second at (200,140) px give a first
                // straight piece ending at (150,120).
                float midX = (this.points.get(1).x * widthF / 10000.0F + startX) / half;
                float midY = (this.points.get(1).y * heightF / 10000.0F + startY) / half;
                path.reset();
                path.moveTo(startX, startY);
                path.lineTo(midX, midY);
                savePath.moveTo(startX, startY);
                savePath.lineTo(midX, midY);
                int size = this.points.size();
                int i = 1;
                // Each point is a control point, the curve runs between the midpoints.
                while (i < size - 1) {
                    float controlX = this.points.get(i).x * widthF / 10000.0F;
                    float controlY = this.points.get(i).y * heightF / 10000.0F;
                    // i is advanced before the end point is computed, so each curve ends at the
                    // midpoint between its control point and the next point.
                    i++;
                    float nextX = (this.points.get(i).x * widthF / 10000.0F + controlX) / half;
                    float nextY = (this.points.get(i).y * heightF / 10000.0F + controlY) / half;
                    path.quadTo(controlX, controlY, nextX, nextY);
                    savePath.quadTo(controlX, controlY, nextX, nextY);
                }
                // The last straight piece ends exactly on the final point. With four points P0 to
                // P3 the path is: line P0 to mid(P0,P1), curve via P1 to mid(P1,P2), curve via P2
                // to mid(P2,P3), line to P3.
                float lastX = this.points.get(this.points.size() - 1).x * widthF / 10000.0F;
                float lastY = this.points.get(this.points.size() - 1).y * heightF / 10000.0F;
                path.lineTo(lastX, lastY);
                savePath.lineTo(lastX, lastY);
                if (draw && canvas != null) {
                    canvas.drawPath(path, this.paint);
                }
            }
        }
    }

    /**
     * Scans every point and stops at the first one with kind 2.
     */
    public final boolean hasEndPoint() {
        int size = this.points.size();
        for (int i = 0; i < size; i++) {
            if (this.points.get(i).kind == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Main draw entry; all work happens while holding lock. Two points without an anchor give a
     * straight line. Otherwise the points are sampled into curves, and the width-aware result
     * picks outline, filled or polyline rendering, with a round cap when the last point has kind
     * 2. replaying suppresses onToolReport calls and outline-state updates. Fewer than two points
     * log a monitoring event and draw nothing.
     */
    public final void drawWithOutline(@Nullable Canvas canvas, @NotNull Path path, boolean draw, boolean replaying,
            @NotNull Path savePath, @NotNull DrawState saveOutline) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        Intrinsics.checkNotNullParameter(saveOutline, "saveOutline");
        if (this.points != null && this.points.size() >= 2) {
            // Read once per call and stored in the field, so every appendCurve below samples with
            // the same mode.
            this.mode = DoodleEnv.getInstance().getMode();
            synchronized (this.lock) {
                // Straight line of strokeWidth; it is reported at its end point with the second
                // point's timestamp.
                if (this.anchorPoint == null && this.points.size() == 2) {
                    TracePoint first = this.points.get(0);
                    TracePoint second = this.points.get(1);
                    long timestamp = second.timestamp;
                    int width = this.bridge.getConfig().getWidth();
                    int height = this.bridge.getConfig().getHeight();
                    float widthF = width;
                    float startX = first.x * widthF / 10000.0F;
                    float heightF = height;
                    float startY = first.y * heightF / 10000.0F;
                    float endX = second.x * widthF / 10000.0F;
                    float endY = second.y * heightF / 10000.0F;
                    if (this.paint != null) {
                        this.paint.setStrokeWidth(this.strokeWidth);
                    }
                    if (this.paint != null) {
                        this.paint.setStyle(Paint.Style.STROKE);
                    }
                    path.reset();
                    path.moveTo(startX, startY);
                    path.lineTo(endX, endY);
                    savePath.moveTo(startX, startY);
                    savePath.lineTo(endX, endY);
                    if (draw && canvas != null) {
                        canvas.drawPath(path, this.paint);
                    }
                    if (this.reporter != null && !replaying && this.isSameTool()) {
                        this.reporter.onToolReport(ToolMode.Draw, this.ownerId, this.sourceId, this.paint.getColor(),
                                (int) endX, (int) endY, timestamp);
                        this.reporter.onToolEvent(ToolMode.Draw, this.ownerId);
                    }
                    return;
                }
                // Builds the same curve sequence as buildCurves but keeps what appendCurve
                // returns; hasWidth ends up holding the value from the last curve appended.
                List<PointSample> samples = new ArrayList<>();
                TracePoint anchor = this.anchorPoint;
                TracePoint first = this.points.get(0);
                TracePoint second = this.points.get(1);
                boolean hasWidth;
                // Without an anchor the first curve is skipped, so the drawing starts at the
                // midpoint of the first two points.
                if (anchor != null && first != null && second != null) {
                    // A second point of kind 2 is replaced by the mirror of first through second,
                    // so the curve, which ends at the midpoint of control and next, ends exactly
                    // on second. Example: first (100,100) and second (200,300) give the mirror
                    // (300,500), and the midpoint of (200,300) and (300,500) is (200,300). The
                    // timestamp is raised by 1 so the mirror comes after the real point.
                    if (second.kind == 2) {
                        float two = 2;
                        hasWidth = this.appendCurve(anchor, first,
                                new TracePoint(second.getX() * two - first.getX(), two * second.getY() - first.getY(),
                                        second.timestamp + 1L, second.pressure, second.strokeWidth, second.rotation, 2),
                                samples);
                    } else {
                        hasWidth = this.appendCurve(anchor, first, second, samples);
                    }
                } else {
                    hasWidth = false;
                }
                int last = this.points.size() - 1;
                // Each curve uses three consecutive points, i-2, i-1 and i, so neighbouring curves
                // share a midpoint and join smoothly.
                for (int i = 2; i < last; i++) {
                    hasWidth = this.appendCurve(this.points.get(i - 2), this.points.get(i - 1), this.points.get(i), samples);
                }
                // Final triple, mirrored in the same way when the last point has kind 2. Example
                // with an anchor and five points P0 to P4: the curves are (anchor,P0,P1),
                // (P0,P1,P2), (P1,P2,P3) and (P2,P3,P4).
                if (this.points.size() > 2) {
                    if (this.points.get(this.points.size() - 1).kind == 2) {
                        TracePoint prev = this.points.get(this.points.size() - 3);
                        TracePoint control = this.points.get(this.points.size() - 2);
                        TracePoint end = this.points.get(this.points.size() - 1);
                        float two = 2;
                        hasWidth = this.appendCurve(prev, control,
                                new TracePoint(end.getX() * two - control.getX(), two * end.getY() - control.getY(),
                                        end.timestamp + 1L, end.pressure, end.strokeWidth, end.rotation, 2),
                                samples);
                    } else {
                        hasWidth = this.appendCurve(this.points.get(this.points.size() - 3),
                                this.points.get(this.points.size() - 2), this.points.get(this.points.size() - 1), samples);
                    }
                }
                // hasWidth can only be true after appendCurve has added samples, which the cap
                // below relies on when it reads the last sample.
                if (hasWidth) {
                    int currentMode = this.mode;
                    // Mode 0 fills quads and mode 1 draws outlines; for any other mode only the
                    // cap is drawn.
                    if (currentMode != 0) {
                        if (currentMode == 1) {
                            // Joining to the saved edge ends is on by default and turned off by
                            // the checks below.
                            saveOutline.setActive(true);
                            if (!replaying) {
                                // No join if the previous call's first point is older than this
                                // anchor, or if its last point is newer than this call's first
                                // point. Both points are then recorded for the next call. While
                                // replaying, these checks and updates are skipped and the join
                                // stays on.
                                if (this.anchorPoint != null && saveOutline.getPending() != null) {
                                    TracePoint pending = saveOutline.getPending();
                                    if (pending.timestamp < this.anchorPoint.timestamp) {
                                        saveOutline.setActive(false);
                                    }
                                }
                                if (saveOutline.getCurrent() != null) {
                                    TracePoint current = saveOutline.getCurrent();
                                    if (current.timestamp > this.points.get(0).timestamp) {
                                        saveOutline.setActive(false);
                                    }
                                }
                                saveOutline.setPending(this.points.get(0));
                                saveOutline.setCurrent(this.points.get(this.points.size() - 1));
                            }
                            this.drawOutlineSegments(canvas, path, samples, draw, replaying, savePath, saveOutline);
                            // A last point of kind 2 clears the saved state, so the next stroke
                            // starts without a join.
                            if (this.points.get(this.points.size() - 1).kind == 2) {
                                saveOutline.reset();
                            }
                        }
                    } else {
                        this.drawFilledSegments(canvas, path, samples, draw, replaying, savePath);
                    }
                    if (this.points.get(this.points.size() - 1).kind == 2) {
                        // Round cap at the end of the stroke.
                        int width = this.bridge.getConfig().getWidth();
                        int height = this.bridge.getConfig().getHeight();
                        TracePoint end = this.points.get(this.points.size() - 1);
                        float centerX = end.x * width / 10000.0F;
                        float centerY = end.y * height / 10000.0F;
                        // The cap diameter is 90% of the last sample's width; a 20 px sample gives
                        // an 18 px circle of radius 9.
                        float diameter = samples.get(samples.size() - 1).getWidth() * 0.9F;
                        if (draw) {
                            path.reset();
                            path.addCircle(centerX, centerY, diameter / 2, Path.Direction.CCW);
                            if (canvas != null) {
                                canvas.drawPath(path, this.paint);
                            }
                        }
                        // The circle goes into savePath even when draw is false.
                        savePath.addCircle(centerX, centerY, diameter / 2, Path.Direction.CCW);
                        // This event is sent even while replaying, unlike the onToolReport calls.
                        if (this.reporter != null && this.isSameTool()) {
                            this.reporter.onToolEvent(ToolMode.Draw, this.ownerId);
                        }
                    }
                } else {
                    // Zero start width falls back to a thin polyline through the samples drawn
                    // with strokeWidth.
                    this.drawStrokeSegments(canvas, path, samples, draw, savePath);
                }
                return;
            }
        }
        // Reached only when there are fewer than two points; the failure goes to monitoring and
        // nothing is drawn.
        Throwable error = new Throwable("drawVersion2: draw line error ,no points");
        WeakLoggerDelegate.instance.monitorErrorEvent("draw_line_fail", error, null);
    }

    /**
     * Samples one quadratic curve from mid(prev,control) to mid(control,next), with control as its
     * control point, and appends the samples to out. The width is interpolated linearly between
     * the two averages, and every sample grows bounds. It returns whether the start width is
     * positive and always adds at least three samples.
     */
    public final boolean appendCurve(TracePoint prev, TracePoint control, TracePoint next, List<PointSample> out) {
        int width = this.bridge.getConfig().getWidth();
        int height = this.bridge.getConfig().getHeight();
        float two = 2;
        // Widths are averaged per end and converted from dp to px. Example: prev 4 dp, control 6
        // dp and next 8 dp give 5 dp at the start and 7 dp at the end, each times 1.5 on large
        // screens.
        float startWidth = DensityUtils.dpToPx(this.context, (prev.strokeWidth + control.strokeWidth) / two);
        float endWidth = DensityUtils.dpToPx(this.context, (next.strokeWidth + control.strokeWidth) / two);
        if (DoodleEnv.getInstance().isLargeScreen()) {
            startWidth *= 1.5F;
            endWidth *= 1.5F;
        }
        float widthF = width;
        // The offsets are 0 here, so the points are only scaled to pixels.
        float x0 = this.offsetX(prev.getX(), 0.0F) * widthF / 10000.0F;
        float heightF = height;
        float y0 = this.offsetY(prev.getY(), 0.0F) * heightF / 10000.0F;
        float x1 = this.offsetX(control.getX(), 0.0F) * widthF / 10000.0F;
        float y1 = this.offsetY(control.getY(), 0.0F) * heightF / 10000.0F;
        float x2 = this.offsetX(next.getX(), 0.0F) * widthF / 10000.0F;
        float y2 = this.offsetY(next.getY(), 0.0F) * heightF / 10000.0F;
        boolean hasWidth = startWidth > 0;
        // Quadratic curve from the midpoint of prev/control to the midpoint of control/next.
        float startX = (x0 + x1) / two;
        // Expanded form B(t) = start + linear*t + square*t*t. Example with x0 = 0, x1 = 10, x2 =
        // 30: start 5, linear 10, square 5, and at t = 1 this gives 20, the midpoint of 10 and 30.
        float linearX = x1 - x0;
        float squareX = (x0 - two * x1 + x2) / two;
        float startY = (y0 + y1) / two;
        float linearY = y1 - y0;
        float squareY = (y0 - two * y1 + y2) / two;
        float dx0 = x0 - x1;
        double dy0 = y0 - y1;
        double firstLength = Math.sqrt(dx0 * dx0 + dy0 * dy0);
        float dx2 = x2 - x1;
        double dy2 = y2 - y1;
        // Sum of both control legs, which is at least twice the curve's own length, so mode 0
        // takes roughly two or more steps per pixel of curve.
        float length = (float) (firstLength + Math.sqrt(dx2 * dx2 + dy2 * dy2));
        // Mode 1 divides by samplingStep, and other modes take one step per pixel of leg length.
        // Fewer than 2 steps become 2, so a curve yields at least the samples t = 0, 0.5 and 1.
        float steps = (float) (this.mode == 1 ? Math.floor((double) length / this.samplingStep) : Math.floor(length));
        if (steps <= 1.1) {
            steps = 2.0F;
        }
        float widthDelta = endWidth - startWidth;
        int index = 0;
        boolean first = true;
        while (true) {
            float step = index;
            // The loop runs while index <= steps, so t reaches 1 and the end midpoint is included;
            // that point is also the next curve's start, so neighbouring curves share a sample.
            if (!(step <= steps)) {
                return hasWidth;
            }
            float t = step / steps;
            float x = linearX * t + startX + squareX * t * t;
            float y = startY + linearY * t + squareY * t * t;
            float sampleWidth;
            if (first) {
                // The first sample takes startWidth directly, the same value t = 0 would give.
                sampleWidth = startWidth;
                first = false;
            } else {
                sampleWidth = startWidth + t * widthDelta;
            }
            if (x < this.bounds.left) {
                this.bounds.left = x;
            }
            if (x > this.bounds.right) {
                this.bounds.right = x;
            }
            if (y < this.bounds.top) {
                this.bounds.top = y;
            }
            if (y > this.bounds.bottom) {
                this.bounds.bottom = y;
            }
            // Every sample carries the kind and timestamp of next, not of its own position.
            out.add(new PointSample(x, y, sampleWidth, next.kind, next.timestamp));
            // Long curves are sampled at every second step, except near the end.
            if (this.mode == 0 && steps > 20 && step < steps - 3) {
                // Example with steps 30 in mode 0: the indices run 0, 2, ..., 26, then 28, 29 and
                // 30, which gives 17 samples, and the end is still reached exactly.
                index++;
            }
            index++;
        }
    }

    /**
     * Offsets each sample by half its width on both sides of the local direction to form a left
     * and a right edge, and keeps an edge point when the new one would lie behind it. It joins to
     * the edge ends saved in state, stores this call's last two edge pairs in state, and draws one
     * closed quad per consecutive pair. It needs at least two samples.
     */
    public final void drawOutlineSegments(Canvas canvas, Path path, List<PointSample> samples, boolean draw, boolean replaying,
            Path savePath, DrawState state) {
        if (samples != null && samples.size() >= 2) {
            List<PointSample> leftEdge = new ArrayList<>();
            List<PointSample> rightEdge = new ArrayList<>();
            int size = samples.size();
            for (int i = 0; i < size; i++) {
                // Direction runs from the previous to the next neighbour, clamped at the ends, so
                // the first and last samples use a one-sided difference.
                int prevIndex = i <= 0 ? 0 : i - 1;
                int nextIndex = i >= samples.size() - 1 ? samples.size() - 1 : i + 1;
                PointSample prev = samples.get(prevIndex);
                PointSample next = samples.get(nextIndex);
                PointSample current = samples.get(i);
                float dx = next.getX() - prev.getX();
                float dy = next.getY() - prev.getY();
                double length = Math.sqrt(dx * dx + dy * dy);
                float halfWidth = current.getWidth() / 2;
                double normalX;
                double normalY;
                // Zero length means dx is 0, so signum gives 0 and both offsets are 0; the edge
                // points then sit on the sample itself.
                if (length == 0.0) {
                    double half = halfWidth;
                    double direction = dx;
                    normalX = Math.signum(direction) * half * 0.7;
                    normalY = half * Math.signum(direction) * 0.7;
                } else {
                    // Example: direction (10,0) with width 10 gives the normal (0,5), so the right
                    // offset is (0,-5) and the left offset is (0,5).
                    normalX = dy * halfWidth / length;
                    normalY = halfWidth * dx / length;
                }
                float rightOffsetX = (float) normalX;
                float defaultLeftOffsetX = -rightOffsetX;
                float leftOffsetY = (float) normalY;
                float rightOffsetY = -leftOffsetY;
                float leftOffsetX;
                if (leftEdge.size() > 0) {
                    // Keep the previous edge point when the new one would go backwards.
                    leftOffsetX = leftEdge.get(leftEdge.size() - 1).getX() - current.getX();
                    float prevLeftY = leftEdge.get(leftEdge.size() - 1).getY() - current.getY();
                    float prevRightX = rightEdge.get(rightEdge.size() - 1).getX() - current.getX();
                    float prevRightY = rightEdge.get(rightEdge.size() - 1).getY() - current.getY();
                    float zero = 0;
                    // A positive dot product means the previous edge point lies ahead along the
                    // direction; the offset to it is then reused, so the new edge point equals the
                    // previous one. Otherwise the perpendicular offset is used. The right edge
                    // follows the same rule.
                    if (leftOffsetX * dx + prevLeftY * dy > zero) {
                        leftOffsetY = prevLeftY;
                    } else {
                        leftOffsetX = defaultLeftOffsetX;
                    }
                    if (dx * prevRightX + dy * prevRightY > zero) {
                        rightOffsetX = prevRightX;
                        rightOffsetY = prevRightY;
                    }
                } else {
                    leftOffsetX = defaultLeftOffsetX;
                }
                leftEdge.add(new PointSample(current.getX() + leftOffsetX, current.getY() + leftOffsetY, current.getWidth(),
                        current.getKind(), current.getTs()));
                rightEdge.add(new PointSample(current.getX() + rightOffsetX, current.getY() + rightOffsetY, current.getWidth(),
                        current.getKind(), current.getTs()));
            }
            // Join to the outline end saved by the previous part of the stroke.
            if (state.isActive() && state.getPoints().size() > 3) {
                leftEdge.add(0, state.getPoints().get(0));
                rightEdge.add(0, state.getPoints().get(1));
                leftEdge.add(1, state.getPoints().get(2));
                rightEdge.add(1, state.getPoints().get(3));
            }
            // Replaced with this call's last two pairs; at least two samples means each edge has
            // at least two points.
            state.getPoints().clear();
            state.getPoints().add(leftEdge.get(leftEdge.size() - 2));
            state.getPoints().add(rightEdge.get(rightEdge.size() - 2));
            state.getPoints().add(CollectionsKt.last(leftEdge));
            state.getPoints().add(CollectionsKt.last(rightEdge));
            path.reset();
            int last = leftEdge.size() - 1;
            // Each quad is a closed ring left[i], left[i+1], right[i+1], right[i], back to
            // left[i], added as its own subpath to both paths.
            for (int i = 0; i < last; i++) {
                int next = i + 1;
                path.moveTo(leftEdge.get(i).getX(), leftEdge.get(i).getY());
                path.lineTo(leftEdge.get(next).getX(), leftEdge.get(next).getY());
                path.lineTo(rightEdge.get(next).getX(), rightEdge.get(next).getY());
                path.lineTo(rightEdge.get(i).getX(), rightEdge.get(i).getY());
                path.lineTo(leftEdge.get(i).getX(), leftEdge.get(i).getY());
                savePath.moveTo(leftEdge.get(i).getX(), leftEdge.get(i).getY());
                savePath.lineTo(leftEdge.get(next).getX(), leftEdge.get(next).getY());
                savePath.lineTo(rightEdge.get(next).getX(), rightEdge.get(next).getY());
                savePath.lineTo(rightEdge.get(i).getX(), rightEdge.get(i).getY());
                savePath.lineTo(leftEdge.get(i).getX(), leftEdge.get(i).getY());
                // Reports the midpoint of the quad's far edge pair with its timestamp; this equals
                // the sample unless an edge kept an earlier point.
                if (this.reporter != null && !replaying && this.isSameTool()) {
                    float two = 2;
                    this.reporter.onToolReport(ToolMode.Draw, this.ownerId, this.sourceId, this.paint.getColor(),
                            (int) ((leftEdge.get(next).getX() + rightEdge.get(next).getX()) / two),
                            (int) ((leftEdge.get(next).getY() + rightEdge.get(next).getY()) / two),
                            leftEdge.get(next).getTs());
                }
            }
            // The whole outline is drawn in one call after all quads have been added.
            if (draw && canvas != null) {
                canvas.drawPath(path, this.paint);
            }
        }
    }

    /**
     * Fills a quad between each pair of consecutive samples, with corners half a width on each
     * side of the segment; path is reset for each quad and drawn at once. Each sample after the
     * first is reported at its own position. It needs at least two samples.
     */
    public final void drawFilledSegments(Canvas canvas, Path path, List<PointSample> samples, boolean draw, boolean replaying,
            Path savePath) {
        if (samples != null && samples.size() >= 2) {
            this.bridge.getConfig().getWidth();
            this.bridge.getConfig().getHeight();
            Paint fillPaint = this.paint;
            if (fillPaint != null) {
                fillPaint.setStyle(Paint.Style.FILL);
            }
            int size = samples.size();
            // Previous end corners start at -1 and are only read after the first quad has set
            // them.
            float prevEndBY = -1.0F;
            double prevY = 0.0;
            double prevX = 0.0;
            double prevWidth = 0.0;
            int index = 0;
            boolean first = true;
            boolean firstQuad = true;
            float prevEndBX = -1.0F;
            float prevEndAY = -1.0F;
            float prevEndAX = -1.0F;
            while (index < size) {
                double x = samples.get(index).getX();
                double y = samples.get(index).getY();
                long timestamp = samples.get(index).getTs();
                double sampleWidth = samples.get(index).getWidth();
                float endBY;
                if (first) {
                    // The first sample only seeds the previous position, width and endBY.
                    endBY = prevEndBY;
                    first = false;
                } else {
                    // Corners A and B lie on both sides of the line, at the previous and the current sample.
                    float startAX;
                    float startAY;
                    float startBX;
                    float startBY;
                    float endAX;
                    float endAY;
                    float endBX;
                    if (x != prevX) {
                        // Unit normal (-slope, 1)/sqrt(slope^2 + 1) scaled by half the width.
                        // Example: prev (0,0) and current (10,10), both 4 wide, give slope 1 and
                        // corners startA (-1.41,1.41), startB (1.41,-1.41), endA (8.59,11.41) and
                        // endB (11.41,8.59).
                        double slope = (y - prevY) / (x - prevX);
                        double two = 2;
                        double prevHalfWidth = prevWidth / two;
                        double negSlope = -slope;
                        double norm = slope * slope + 1;
                        startAX = (float) (prevHalfWidth * negSlope / Math.sqrt(norm) + prevX);
                        startAY = (float) (prevHalfWidth / Math.sqrt(norm) + prevY);
                        startBX = (float) (prevHalfWidth * slope / Math.sqrt(norm) + prevX);
                        double minusOne = -1;
                        startBY = (float) (prevHalfWidth * minusOne / Math.sqrt(norm) + prevY);
                        double halfWidth = sampleWidth / two;
                        endAX = (float) (negSlope * halfWidth / Math.sqrt(norm) + x);
                        endAY = (float) (halfWidth / Math.sqrt(norm) + y);
                        endBX = (float) (halfWidth * slope / Math.sqrt(norm) + x);
                        endBY = (float) (halfWidth * minusOne / Math.sqrt(norm) + y);
                    } else {
                        // Vertical step: the corners are shifted horizontally by half the width at
                        // the same y.
                        double two = 2;
                        double prevHalfWidth = prevWidth / two;
                        startAY = (float) prevY;
                        startBX = (float) (prevX - prevHalfWidth);
                        double halfWidth = sampleWidth / two;
                        endAX = (float) (x + halfWidth);
                        endBY = (float) y;
                        endBX = (float) (x - halfWidth);
                        startAX = (float) (prevX + prevHalfWidth);
                        startBY = startAY;
                        endAY = endBY;
                    }
                    // The first quad uses start and end corners, with the vertex order chosen by
                    // the direction of travel. If the two samples coincide, no branch matches and
                    // nothing is added, but the first quad is still marked done.
                    if (firstQuad) {
                        path.reset();
                        if (x > prevX) {
                            savePath.moveTo(startAX, startAY);
                            savePath.lineTo(endAX, endAY);
                            savePath.lineTo(endBX, endBY);
                            savePath.lineTo(startBX, startBY);
                            savePath.lineTo(startAX, startAY);
                            path.moveTo(startAX, startAY);
                            path.lineTo(endAX, endAY);
                            path.lineTo(endBX, endBY);
                            path.lineTo(startBX, startBY);
                            path.lineTo(startAX, startAY);
                        } else if (x < prevX) {
                            savePath.moveTo(startAX, startAY);
                            savePath.lineTo(startBX, startBY);
                            savePath.lineTo(endBX, endBY);
                            savePath.lineTo(endAX, endAY);
                            savePath.lineTo(startAX, startAY);
                            path.moveTo(startAX, startAY);
                            path.lineTo(startBX, startBY);
                            path.lineTo(endBX, endBY);
                            path.lineTo(endAX, endAY);
                            path.lineTo(startAX, startAY);
                        } else if (x == prevX) {
                            if (y > prevY) {
                                savePath.moveTo(startAX, startAY);
                                savePath.lineTo(startBX, startBY);
                                savePath.lineTo(endBX, endBY);
                                savePath.lineTo(endAX, endAY);
                                savePath.lineTo(startAX, startAY);
                                path.moveTo(startAX, startAY);
                                path.lineTo(startBX, startBY);
                                path.lineTo(endBX, endBY);
                                path.lineTo(endAX, endAY);
                                path.lineTo(startAX, startAY);
                            } else if (y < prevY) {
                                savePath.moveTo(startAX, startAY);
                                savePath.lineTo(endAX, endAY);
                                savePath.lineTo(endBX, endBY);
                                savePath.lineTo(startBX, startBY);
                                savePath.lineTo(startAX, startAY);
                                path.moveTo(startAX, startAY);
                                path.lineTo(endAX, endAY);
                                path.lineTo(endBX, endBY);
                                path.lineTo(startBX, startBY);
                                path.lineTo(startAX, startAY);
                            }
                        }
                        firstQuad = false;
                    } else {
                        // Later quads join the previous end corners to the current end corners, so
                        // start corners are unused after the first quad. The y comparisons between
                        // the B and A corners pick which corner pairs go first.
                        PointSample corner1 = new PointSample();
                        PointSample corner2 = new PointSample();
                        PointSample corner3 = new PointSample();
                        PointSample corner4 = new PointSample();
                        path.reset();
                        if (prevEndBY <= endBY) {
                            corner1.setX(prevEndBX);
                            corner1.setY(prevEndBY);
                            if (prevEndAY <= endBY) {
                                corner2.setX(prevEndAX);
                                corner2.setY(prevEndAY);
                                corner3.setX(endBX);
                                corner3.setY(endBY);
                                corner4.setX(endAX);
                                corner4.setY(endAY);
                            } else {
                                corner2.setX(endBX);
                                corner2.setY(endBY);
                                corner3.setX(prevEndAX);
                                corner3.setY(prevEndAY);
                                corner4.setX(endAX);
                                corner4.setY(endAY);
                            }
                        } else {
                            corner1.setX(endBX);
                            corner1.setY(endBY);
                            if (endAY <= prevEndBY) {
                                corner2.setX(endAX);
                                corner2.setY(endAY);
                                corner3.setX(prevEndBX);
                                corner3.setY(prevEndBY);
                                corner4.setX(prevEndAX);
                                corner4.setY(prevEndAY);
                            } else {
                                corner2.setX(prevEndBX);
                                corner2.setY(prevEndBY);
                                corner3.setX(prevEndAX);
                                corner3.setY(prevEndAY);
                                corner4.setX(endAX);
                                corner4.setY(endAY);
                            }
                        }
                        // Pairs (1,2) and (3,4) are each ordered by x before they are linked, and
                        // the ring closes on the first vertex drawn.
                        if (corner1.getX() >= corner2.getX()) {
                            path.moveTo(corner1.getX(), corner1.getY());
                            path.lineTo(corner2.getX(), corner2.getY());
                            savePath.moveTo(corner1.getX(), corner1.getY());
                            savePath.lineTo(corner2.getX(), corner2.getY());
                        } else {
                            path.moveTo(corner2.getX(), corner2.getY());
                            path.lineTo(corner1.getX(), corner1.getY());
                            savePath.moveTo(corner2.getX(), corner2.getY());
                            savePath.lineTo(corner1.getX(), corner1.getY());
                        }
                        if (corner3.getX() < corner4.getX()) {
                            path.lineTo(corner3.getX(), corner3.getY());
                            path.lineTo(corner4.getX(), corner4.getY());
                            savePath.lineTo(corner3.getX(), corner3.getY());
                            savePath.lineTo(corner4.getX(), corner4.getY());
                        } else {
                            path.lineTo(corner4.getX(), corner4.getY());
                            path.lineTo(corner3.getX(), corner3.getY());
                            savePath.lineTo(corner4.getX(), corner4.getY());
                            savePath.lineTo(corner3.getX(), corner3.getY());
                        }
                        if (corner1.getX() >= corner2.getX()) {
                            path.lineTo(corner1.getX(), corner1.getY());
                            savePath.lineTo(corner1.getX(), corner1.getY());
                        } else {
                            path.lineTo(corner2.getX(), corner2.getY());
                            savePath.lineTo(corner2.getX(), corner2.getY());
                        }
                    }
                    if (draw && canvas != null) {
                        canvas.drawPath(path, this.paint);
                    }
                    if (this.reporter != null && !replaying && this.isSameTool()) {
                        this.reporter.onToolReport(ToolMode.Draw, this.ownerId, this.sourceId, this.paint.getColor(),
                                (int) x, (int) y, timestamp);
                    }
                    // Only the end corners are kept for the next quad; endBY, position and width
                    // are stored below for every sample.
                    prevEndAY = endAY;
                    prevEndBX = endBX;
                    prevEndAX = endAX;
                }
                index++;
                prevY = y;
                prevEndBY = endBY;
                prevWidth = sampleWidth;
                prevX = x;
            }
        }
    }

    /**
     * Draws the samples as one polyline of fixed strokeWidth: path is reset at the first sample,
     * and savePath is only appended to. Fewer than two samples add nothing.
     */
    public final void drawStrokeSegments(Canvas canvas, Path path, List<PointSample> samples, boolean draw, Path savePath) {
        if (samples != null && samples.size() >= 2) {
            Paint strokePaint = this.paint;
            if (strokePaint != null) {
                strokePaint.setStyle(Paint.Style.STROKE);
            }

            strokePaint = this.paint;
            if (strokePaint != null) {
                strokePaint.setStrokeWidth(this.strokeWidth);
            }

            int size = samples.size();
            boolean first = true;

            for (int i = 0; i < size; i++) {
                float x = samples.get(i).getX();
                float y = samples.get(i).getY();
                if (first) {
                    path.reset();
                    path.moveTo(x, y);
                    savePath.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                    savePath.lineTo(x, y);
                }
            }

            if (draw && canvas != null) {
                canvas.drawPath(path, this.paint);
            }

        }
    }

    /**
     * Produces the same curve sequence as drawWithOutline into out, growing bounds without
     * drawing. It needs at least two points, and the density follows the mode stored by the last
     * drawWithOutline.
     */
    public final void buildCurves(List<PointSample> out) {
        TracePoint anchor = this.anchorPoint;
        TracePoint first = this.points.get(0);
        TracePoint second = this.points.get(1);
        if (anchor != null && first != null && second != null) {
            if (second.kind == 2) {
                float two = 2;
                this.appendCurve(anchor, first,
                        new TracePoint(second.getX() * two - first.getX(), two * second.getY() - first.getY(),
                                second.timestamp + 1L, second.pressure, second.strokeWidth, second.rotation, 2),
                        out);
            } else {
                this.appendCurve(anchor, first, second, out);
            }
        }

        int last = this.points.size() - 1;

        for (int i = 2; i < last; i++) {
            this.appendCurve(this.points.get(i - 2), this.points.get(i - 1), this.points.get(i), out);
        }

        if (this.points.size() > 2) {
            if (this.points.get(this.points.size() - 1).kind == 2) {
                TracePoint prev = this.points.get(this.points.size() - 3);
                TracePoint control = this.points.get(this.points.size() - 2);
                TracePoint end = this.points.get(this.points.size() - 1);
                float two = 2;
                this.appendCurve(prev, control,
                        new TracePoint(end.getX() * two - control.getX(), two * end.getY() - control.getY(),
                                end.timestamp + 1L, end.pressure, end.strokeWidth, end.rotation, 2),
                        out);
            } else {
                TracePoint prev = this.points.get(this.points.size() - 3);
                TracePoint control = this.points.get(this.points.size() - 2);
                this.appendCurve(prev, control, this.points.get(this.points.size() - 1), out);
            }
        }
    }

    /**
     * Strict comparisons, so touching edges do not count. Example: (0,0,10,10) and (10,0,20,10)
     * fail on 10 > 10.
     */
    public final boolean overlaps(@NotNull RectF rectF1, @NotNull RectF rectF2) {
        Intrinsics.checkNotNullParameter(rectF1, "rectF1");
        Intrinsics.checkNotNullParameter(rectF2, "rectF2");
        return rectF1.left < rectF2.right && rectF1.right > rectF2.left && rectF1.top < rectF2.bottom && rectF1.bottom > rectF2.top;
    }

    /**
     * Orders both axes and borrows the result from RectPool, so the caller recycles it. Example:
     * (20,30,10,10) becomes (10,10,20,30).
     */
    public final RectF normalizedRect(float left, float top, float right, float bottom) {
        if (left >= right) {
            float swap = right;
            right = left;
            left = swap;
        }

        if (top >= bottom) {
            float swap = bottom;
            bottom = top;
            top = swap;
        }

        RectF rect = RectPool.obtain(left, top, right, bottom);
        Intrinsics.checkNotNullExpressionValue(rect, "RectFCreator.create(left, top, right, bottom)");
        return rect;
    }

    /**
     * Adds offset to the coordinate; appendCurve passes 0, so values come out unchanged.
     */
    public final float offsetX(float x, float offset) {
        return x + offset;
    }

    /**
     * Same as offsetX for the y axis.
     */
    public final float offsetY(float y, float offset) {
        return y + offset;
    }

    /**
     * Has no members besides its two constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
