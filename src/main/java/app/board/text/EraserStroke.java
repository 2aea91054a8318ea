/*
 * Erases by filling paths with a paint in CLEAR mode, which turns the covered pixels transparent.
 * addSegment keeps each non-empty StrokePathBuilder and has it append to the shared mask and draw
 * paths. draw and drawPreview fill the draw path, and onSizeChanged replays every stored segment
 * into freshly reset paths. Adding and replaying both lock on this instance.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.doodle.bridge.DoodleBridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EraserStroke extends BaseShape {
    public final Path maskPath = new Path();
    public final Path drawPath = new Path();
    /**
     * Stored so the paths can be rebuilt later; the list is synchronized, and the methods also
     * lock on this instance.
     */
    public final List<StrokePathBuilder> segments = Collections.synchronizedList(new LinkedList());

    public final void addSegment(@Nullable StrokePathBuilder segmentPaint, boolean render) {
        synchronized (this) {
            // Null builders, and builders with null or empty points, are dropped without being
            // stored.
            if (segmentPaint != null) {
                Collection points = segmentPaint.getPoints();
                boolean empty = true;
                if (points != null) {
                    if (!points.isEmpty()) {
                        empty = false;
                    }
                }
                if (!empty) {
                    // Each stored segment carries this stroke's clearing paint.
                    segmentPaint.setPaint(this.paint);
                    segments.add(segmentPaint);
                    // The render argument is true only when rendering is requested and the shape
                    // is drawable.
                    segmentPaint.appendPath(this.doodleBridge.getDoodleView().getDrawCanvas(), this.maskPath, render && isDrawable(), this.drawPath);
                }
            }
        }
    }

    @Override
    public void drawPreview(@Nullable Canvas canvas) {
        if (canvas != null && this.previewing) {
            canvas.drawPath(this.drawPath, this.paint);
        }
    }

    @Override
    public void draw(@Nullable Canvas canvas) {
        if (isDrawable()) {
            // A parent shape, when set, draws in place of this stroke.
            BaseShape baseShape = this.parent;
            if (baseShape != null) {
                baseShape.draw(canvas);
                return;
            }
            if (canvas != null) {
                canvas.drawPath(this.drawPath, this.paint);
            }
        }
    }

    // Rebuilds both paths from the stored segments
    @Override
    public void onSizeChanged(int width, int height) {
        this.maskPath.reset();
        this.drawPath.reset();
        synchronized (this) {
            synchronized (this) {
                for (StrokePathBuilder segment : this.segments) {
                    // Replays pass false as the render argument.
                    segment.appendPath(this.doodleBridge.getDoodleView().getDrawCanvas(), this.maskPath, false, this.drawPath);
                }
            }
        }
    }

    public EraserStroke(int layer, long timestamp, float x, float y, int color, float strokeWidth, @NotNull String owner, @NotNull DoodleBridge doodleBridge) {
        super(layer, timestamp, x, y, owner, color, strokeWidth, doodleBridge);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        this.paint.setFilterBitmap(true);
        this.paint.setAntiAlias(true);
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
}
