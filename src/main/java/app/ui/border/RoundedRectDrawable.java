/*
 * Draws a rectangle with any subset of its corners rounded, or an oval, with an optional stroke
 * outline and a fill. Each setter stores a changed value and calls invalidateSelf, which only
 * forwards a redraw once the drawable is visible and has bounds. draw copies the bounds into a
 * scratch rect and insets it for the stroke. drawShape then picks an oval, a plain rect, a round
 * rect or a per-corner path, which drawRoundedPath builds through addCorner on one lazily created
 * Path.
 */
package app.ui.border;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

@SuppressWarnings({"unused", "SameParameterValue"})
public class RoundedRectDrawable extends Drawable {

    // The setters here run before bounds are known, so they request no redraw; paint already
    // exists because the instance initializer runs first.
    public RoundedRectDrawable(int fillColor, int strokeColor, int strokeWidthPx, int cornerRadius,
                               float cornerRatio, int corners, int tintColor, int elevation) {
        this.setFillColor(fillColor);
        this.setStrokeColor(strokeColor);
        this.setStrokeWidth(strokeWidthPx);
        this.setCornerRadius(cornerRadius);
        this.setCorners(corners);
        this.setCornerRatio(cornerRatio);
        this.setTintColor(tintColor);
        this.setElevation(elevation);

        paint.setAntiAlias(true);
    }

    public static final class Companion {
    }

    public int fillColor;
    // bounds mirrors onBoundsChange; drawBounds is scratch space that draw insets and addCorner
    // overwrites, so it is reset from bounds before each use.
    public final RectF bounds = new RectF();
    public final RectF drawBounds = new RectF();
    public float elevation;
    public int cornerRadius;
    public int strokeColor;
    @NotNull
    public final Paint paint;
    public int tintColor;
    public float cornerRatio;
    // Bit mask of rounded corners: 1 top left, 2 bottom left, 4 top right, 8 bottom right (15 = all).
    public int corners;
    // One Path, created on the first getPath call and reset for every per-corner shape.
    public final Lazy pathLazy;
    private int paintAlpha = 255;

    public final Path getPath() {
        return (Path) pathLazy.getValue();
    }


    public final void setFillColor(int value) {
        if (this.fillColor != value) {
            this.fillColor = value;
            this.invalidateSelf();
        }

    }

    public final float getStrokeWidth() {
        return this.paint.getStrokeWidth();
    }

    public final void setStrokeWidth(float value) {
        if (this.paint.getStrokeWidth() != value) {
            this.paint.setStrokeWidth(value);
            this.invalidateSelf();
        }

    }

    public final void setTintColor(int value) {
        if (this.tintColor != value) {
            this.tintColor = value;
            this.invalidateSelf();
        }

    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        if (!this.bounds.isEmpty()) {
            this.drawBounds.set(this.bounds);
            // A stroke is centred on its path, so insetting by half the width puts its outer edge
            // on bounds: width 4 on 0..100 strokes the rect 2..98, covering 0..4 and 96..100.
            float strokeWidthHalf = this.getStrokeWidth() / (float) 2;
            if (this.strokeColor != 0 && this.getStrokeWidth() > 0.0F) {
                // The fill is inset one pixel less than the stroke width, so width 4 fills 3..97
                // and runs one pixel under the stroke; widths of 1 or less inset by the full
                // width.
                float strokeWidthInsetF1 = this.getStrokeWidth() > 1.0F ? this.getStrokeWidth() - 1.0F : this.getStrokeWidth();
                this.paint.setStyle(Paint.Style.STROKE);
                this.drawBounds.inset(strokeWidthHalf, strokeWidthHalf);
                this.applyColor(this.strokeColor, this.drawBounds);
                this.drawShape(canvas, false, this.drawBounds);
                // drawShape may have rewritten drawBounds through addCorner, so it is restored
                // before the fill inset.
                this.drawBounds.set(this.bounds);
                this.drawBounds.inset(strokeWidthInsetF1, strokeWidthInsetF1);
                this.drawFill(canvas, this.drawBounds);
            } else {
                this.drawFill(canvas, this.drawBounds);
            }

        }
    }

    public final void setStrokeColor(int value) {
        if (this.strokeColor != value) {
            this.strokeColor = value;
            this.invalidateSelf();
        }

    }

    @Override
    public void invalidateSelf() {
        if (this.isVisible() && !this.bounds.isEmpty()) {
            super.invalidateSelf();
        }

    }

    @Override
    public void onBoundsChange(@NotNull Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        // Kept for applyColor, which rescales the alpha of every colour it sets, so this
        // paint.setAlpha only lasts until the next draw.
        this.paintAlpha = alpha;
        this.paint.setAlpha(alpha);
        this.invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    public final void setCornerRadius(int value) {
        if (this.cornerRadius != value) {
            this.cornerRadius = value;
            this.invalidateSelf();
        }

    }

    public final void setCornerRatio(float value) {
        if (this.cornerRatio != value) {
            this.cornerRatio = value;
            this.invalidateSelf();
        }

    }

    public final void setCorners(int value) {
        if (value != 0) {
            // Only the four corner bits survive, so 31 becomes 15.
            value &= 15;
        }

        if (this.corners != value) {
            this.corners = value;
            this.invalidateSelf();
        }

    }

    public final void setElevation(float value) {
        if (this.elevation != value) {
            this.elevation = value;
            this.invalidateSelf();
        }

    }

    public void applyColor(int color, @NotNull RectF rectF) {
        this.paint.setColor(color);
        // The colour's own alpha times paintAlpha over 255, in integer maths: 128 and 128 give 64.
        this.paint.setAlpha((color >>> 24) * this.paintAlpha / 255);
    }

    public final void drawFill(Canvas canvas, RectF bounds) {
        if (this.fillColor != 0) {
            this.paint.setStyle(Paint.Style.FILL);
            this.applyColor(this.fillColor, bounds);
            this.drawShape(canvas, true, bounds);
        }

    }

    public final void drawShape(Canvas canvas, boolean isFilled, RectF bounds) {
        float resolvedCornerRadius;
        // An oval is drawn only when cornerRadius is not positive and cornerRatio lies outside
        // 0..0.5, such as ratio -1 or 0.6.
        if (!((double) this.cornerRadius > 0.0D) && (!(this.cornerRatio >= 0.0F) || !(this.cornerRatio <= 0.5F))) {
            canvas.drawArc(bounds, 0.0F, 360.0F, isFilled, paint);
        } else {
            // A mask of 0 forces radius 0 and so a plain rectangle; otherwise a positive ratio
            // overrides cornerRadius and scales the shorter side, so ratio 0.5 on 100x40 gives
            // radius 20.
            if (this.corners == 0) {
                resolvedCornerRadius = 0.0F;
            } else {
                resolvedCornerRadius = this.cornerRatio > 0.0F ?
                        RangesKt.coerceAtMost(bounds.height(),
                                bounds.width()) * this.cornerRatio : (float) this.cornerRadius;
            }

            if (resolvedCornerRadius == 0.0F) {
                canvas.drawRect(bounds, this.paint);
            } else {
                int cornerMask = this.corners;
                // All four corners rounded
                if (15 == cornerMask) {
                    canvas.drawRoundRect(bounds, resolvedCornerRadius,
                            resolvedCornerRadius, this.paint);
                } else {
                    this.drawRoundedPath(canvas, bounds, resolvedCornerRadius,
                            cornerMask, isFilled);
                }
            }
        }

    }

    public final void drawRoundedPath(Canvas canvas, RectF bounds, float radius, int corners,
                                      boolean isFilled) {
        this.getPath().reset();
        // A corner whose bit is clear gets radius 0, so addCorner leaves it square.
        float tlr = (1 & corners) == 1 ? radius : 0.0F;
        float trr = (4 & corners) == 4 ? radius : 0.0F;
        float brr = (8 & corners) == 8 ? radius : 0.0F;
        float blr = (2 & corners) == 2 ? radius : 0.0F;
        // The edges are copied first because addCorner reuses bounds as the arc oval.
        float l = bounds.left;
        float t = bounds.top;
        float r = bounds.right;
        float b = bounds.bottom;
        float tl_x = l + tlr;
        float tl_y = t + tlr;
        float tr_x = r - trr;
        float tr_y = t + trr;
        float br_x = r - brr;
        float br_y = b - brr;
        float bl_x = l + blr;
        float bl_y = b - blr;
        // A rounded top-left corner starts the path with its first arc; a square one needs an
        // explicit move to the corner point.
        if (tlr == 0.0F) {
            this.getPath().moveTo(tl_x, tl_y);
        }

        // Start angles 180, 270, 0 and 90 sweep each corner clockwise, and each call then lines to
        // where the next corner's arc begins.
        this.addCorner(bounds, tlr, 180.0F, tl_x, tl_y, tr_x, t);
        this.addCorner(bounds, trr, 270.0F, tr_x, tr_y, r, br_y);
        this.addCorner(bounds, brr, 0.0F, br_x, br_y, bl_x, b);
        this.addCorner(bounds, blr, 90.0F, bl_x, bl_y, l, tl_y);
        // Filling treats the open path as closed, so only the stroke needs close.
        if (!isFilled) {
            this.getPath().close();
        }

        canvas.drawPath(this.getPath(), this.paint);
    }

    // Turns bounds into the square of side 2 × radius around (cx, cy) to serve as the arc oval;
    // with radius 0, only the line to (lx, ly) is added.
    public final void addCorner(RectF bounds, float radius, float startAngle, float cx, float cy,
                                float lx, float ly) {
        if (radius != 0.0F) {
            bounds.left = cx - radius;
            bounds.right = cx + radius;
            bounds.top = cy - radius;
            bounds.bottom = cy + radius;
            this.getPath().arcTo(bounds, startAngle, 90.0F, false);
        }

        this.getPath().lineTo(lx, ly);
    }

    // Uses the default value for every argument whose bit is set in defaultsMask.
    public RoundedRectDrawable(int fillColor, int strokeColor, int strokeWidthPx, int cornerRadius,
                               float cornerRatio, int corners, int tintColor, int elevation,
                               int defaultsMask, DefaultConstructorMarker marker) {
        // fillColor is always used as given; the other defaults are 0, except corners, which
        // defaults to 15.
        this(fillColor,
                (defaultsMask & 2) != 0 ? 0 : strokeColor,
                (defaultsMask & 4) != 0 ? 0 : strokeWidthPx,
                (defaultsMask & 8) != 0 ? 0 : cornerRadius,
                (defaultsMask & 16) != 0 ? 0.0F : cornerRatio,
                (defaultsMask & 32) != 0 ? 15 : corners,
                (defaultsMask & 64) != 0 ? 0 : tintColor,
                (defaultsMask & 128) != 0 ? 0 : elevation);
    }

    {
        // Runs before each constructor body, so paint and pathLazy exist before the setters touch
        // them, and corners starts with all four set.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.corners = 15;
        this.pathLazy = LazyKt.lazy(PathSupplier.INSTANCE);
    }
}
