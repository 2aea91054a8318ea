/*
 * Builds the outline of a variable-width stroke from trace points, each carrying x, y and
 * half-extents radiusX and radiusY in normalized units of 0 to 10000. appendPath turns each
 * consecutive pair, starting with lastPoint to the first new point, into a closed eight-corner
 * polygon that joins both points' boxes. It appends every polygon to two paths at once. setPaint
 * must be called before appendPath, and a bridge is needed to supply the board size.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.doodle.action.StrokeAction;
import app.doodle.bridge.DoodleBridge;

public final class StrokePathBuilder {


    public final StrokeAction.TracePoint lastPoint;

    @NotNull
    public final List<StrokeAction.TracePoint> points;

    @Nullable
    public final DoodleBridge doodleBridge;

    /**
     * Must be set through setPaint before appendPath, which throws IllegalStateException
     * otherwise.
     */
    @Nullable
    public Paint paint;

    public StrokePathBuilder(@NotNull StrokeAction.TracePoint lastPoint, @NotNull List<? extends StrokeAction.TracePoint> points, @Nullable DoodleBridge doodleBridge) {
        this.lastPoint = lastPoint;
        this.points = (List<StrokeAction.TracePoint>) points;
        this.doodleBridge = doodleBridge;
    }

    @NotNull
    public List<StrokeAction.TracePoint> getPoints() {
        return points;
    }

    public void setPaint(@Nullable Paint paint) {
        this.paint = paint;
    }

    public void appendPath(@Nullable final Canvas canvas, @NotNull final Path path, final boolean draw, @NotNull final Path savePath) {
        DoodleBridge doodleBridge = this.doodleBridge;
        // Without a bridge there is no board size, so nothing is appended or drawn.
        if (doodleBridge == null) {
            return;
        }
        Paint paint = this.paint;
        if (paint == null) {
            throw new IllegalStateException("must set paint first");
        }
        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();

        // An empty list appends nothing, but the path is still drawn below if drawing was
        // requested.
        if (!points.isEmpty()) {
            // lastPoint is joined to the first new point.
            addSegmentOutline(lastPoint, points.get(0), path, savePath, width, height);
            // With several points consecutive pairs are also joined.
            for (int i = 1; i < points.size(); i++) {
                addSegmentOutline(points.get(i - 1), points.get(i), path, savePath, width, height);
            }
        }

        // Draws the whole path as passed in, including subpaths appended by earlier calls, not
        // only this batch.
        if (draw && paint != null && canvas != null) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Corners run bottom-left, top-left, top-right, bottom-right and back. For each side, the box
     * reaching further out supplies its two corners, and ties go to the end point. For example, on
     * a 10000 by 10000 board, start (0,0) and end (10,0) with radii 1 give (-1,1), (-1,-1),
     * (9,-1), (11,-1), (11,1), (9,1), closed back to (-1,1): a rectangle covering both boxes.
     */
    public void addSegmentOutline(StrokeAction.TracePoint startPoint, StrokeAction.TracePoint endPoint, Path path, Path savePath, int width, int height) {
        float lastPointX = startPoint.x * width / 10000f;
        float lastPointY = startPoint.y * height / 10000f;

        float currentX = endPoint.x * width / 10000f;
        float currentY = endPoint.y * height / 10000f;

        float radiusX = startPoint.radiusX * width / 10000f;
        float radiusY = startPoint.radiusY * height / 10000f;

        float currentPointRadiusX = endPoint.radiusX * width / 10000f;
        float currentPointRadiusY = endPoint.radiusY * height / 10000f;

        List<PointF> controlPoints = new ArrayList<>();
        float topX = lastPointX - radiusX;
        float topCurrentX = currentX - currentPointRadiusX;
        float topY = lastPointY - radiusY;
        float topCurrentY = currentY - currentPointRadiusY;
        float bottomX = lastPointX + radiusX;
        float bottomCurrentX = currentX + currentPointRadiusX;
        float bottomY = lastPointY + radiusY;
        float bottomCurrentY = currentY + currentPointRadiusY;
        // The start box supplies the left side only when its left edge is strictly further left.
        if (topX < topCurrentX) { //左边
            controlPoints.add(new PointF(topX, lastPointY + radiusY));
            controlPoints.add(new PointF(topX, lastPointY - radiusY));
        } else {
            controlPoints.add(new PointF(topCurrentX, currentY + currentPointRadiusY));
            controlPoints.add(new PointF(topCurrentX, currentY - currentPointRadiusY));
        }
        // When neighbouring sides come from different boxes, a diagonal edge joins them. For
        // example, start (0,0) and end (10,10) with radii 1 produce the edge from (1,-1) to
        // (11,9).
        if (topY < topCurrentY) {//朝上
            controlPoints.add(new PointF(topX, topY));
            controlPoints.add(new PointF(bottomX, topY));
        } else {
            controlPoints.add(new PointF(topCurrentX, topCurrentY));
            controlPoints.add(new PointF(bottomCurrentX, topCurrentY));
        }
        if (bottomX > bottomCurrentX) { //右边
            controlPoints.add(new PointF(bottomX, topY));
            controlPoints.add(new PointF(bottomX, bottomY));
        } else {
            controlPoints.add(new PointF(bottomCurrentX, topCurrentY));
            controlPoints.add(new PointF(bottomCurrentX, bottomCurrentY));
        }
        if (bottomY > bottomCurrentY) { // 朝下
            controlPoints.add(new PointF(bottomX, bottomY));
            controlPoints.add(new PointF(topX, bottomY));
        } else {
            controlPoints.add(new PointF(bottomCurrentX, bottomCurrentY));
            controlPoints.add(new PointF(topCurrentX, bottomCurrentY));
        }

        // The first corner starts a new subpath, so each segment outline is a separate closed
        // shape. savePath receives the identical calls and ends up with the same geometry as path.
        int index = 0;
        for (PointF point : controlPoints) {
            int currentIndex = index++;
            PointF pointF = point;

            if (currentIndex == 0) {
                path.moveTo(pointF.x, pointF.y);
                savePath.moveTo(pointF.x, pointF.y);
            } else {
                path.lineTo(pointF.x, pointF.y);
                savePath.lineTo(pointF.x, pointF.y);
            }
        }

        path.lineTo(controlPoints.get(0).x, controlPoints.get(0).y); //直线连接首末点
        savePath.lineTo(controlPoints.get(0).x, controlPoints.get(0).y);
    }
}
