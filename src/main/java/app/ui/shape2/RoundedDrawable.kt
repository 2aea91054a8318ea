/*
 * Paints a rect, rounded rect, partly rounded rect or oval into its bounds with one shared Paint.
 * When a stroke colour and a positive width are set, it strokes the outline first and then fills
 * the area inside. Each style setter invalidates only when the value changes, and invalidation is
 * skipped while the drawable is hidden or has empty bounds. onBoundsChange copies the bounds into
 * a RectF that draw works from. drawShape picks the shape from radius, radiusRatio and cornerMask,
 * and drawCornered builds a Path corner by corner through appendCorner.
 */
package app.ui.shape2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A [Drawable] that draws a rect, a rounded rect or an oval, filled and optionally stroked.
 *
 * Accepts params: fill color, stroke color, stroke width, corner radius, radius ratio, corner mask, color mode and offset.
 */
open class RoundedDrawable constructor(fillColor: Int, strokeColor: Int, strokeWidth: Int, radius: Int, radiusRatio: Float, cornerMask: Int, colorMode: Int, offset: Int) : Drawable() {
    /**
     * Zero means no fill, because drawFill draws nothing when it is 0.
     */
    var fillColor: Int = 0
        get() = field
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    /**
     * Kept in paint rather than in a field, so the value is the width the stroke pass uses
     * directly.
     */
    var strokeWidth: Float
        get() = this.paint.getStrokeWidth()
        set(value) {
            if (this.paint.getStrokeWidth() != value) {
                this.paint.setStrokeWidth(value)
                invalidateSelf()
            }
        }
    var radius: Int = 0
        get() = field
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    var radiusRatio: Float = 0f
        get() = field
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    // bit 1 rounds the top-left corner, 2 the bottom-left, 4 the top-right, 8 the bottom-right; 15 rounds all
    var cornerMask: Int = 15
        get() = field
        set(cornerMask) {
            // A non-zero mask keeps only its low four bits, so 0x1F and -1 both become 15, while 0
            // turns rounding off in drawShape.
            var cornerMask = cornerMask
            if (cornerMask != 0)
                cornerMask = cornerMask and 0xF
            if (field != cornerMask) {
                field = cornerMask
                invalidateSelf()
            }
        }
    var strokeColor: Int = 0
        get() = field
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    var colorMode: Int = 0
        get() = field
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    var offset: Float = 0f
        get() = field
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * Shared by the stroke and fill passes; style, colour and alpha are set again before each
     * shape is drawn.
     */
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds: RectF = RectF()
    private val innerBounds: RectF = RectF()
    /**
     * drawCornered resets and reuses this Path on each call.
     */
    private val pathLazy = lazy(PathSupplier.INSTANCE)
    /**
     * Kept apart from the paint because applyColor replaces the paint's alpha with the colour's
     * alpha scaled by this value.
     */
    private var drawableAlpha: Int = 255

    /**
     * Runs after paint and the RectF fields exist, which the strokeWidth setter and invalidateSelf
     * need; the bounds are still empty here, so the setters' invalidations do nothing.
     */
    init {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth.toFloat()
        this.radius = radius
        this.cornerMask = cornerMask
        this.radiusRatio = radiusRatio
        this.colorMode = colorMode
        this.offset = offset.toFloat()
        this.paint.setAntiAlias(true)
    }

    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty()) {
            return
        }
        this.innerBounds.set(this.bounds)
        // Insetting by half the width puts the stroke's centre line half a width inside, so its
        // outer edge lies on the bounds.
        val dp05 = strokeWidth / 2f
        if (this.strokeColor != 0 && this.strokeWidth > 0) {
            // The fill is inset by the stroke width less one pixel, so it overlaps the stroke by a
            // pixel; widths of 1 or less are used in full. Example: width 4 strokes on bounds
            // inset by 2 and fills bounds inset by 3.
            val dp1 = if (strokeWidth > 1f) strokeWidth - 1f else strokeWidth
            this.paint.setStyle(Paint.Style.STROKE)
            val strokeBounds = this.innerBounds
            strokeBounds.inset(dp05, dp05)
            val strokeColor = this.strokeColor
            applyColor(strokeColor, this.innerBounds)
            drawShape(canvas, false, this.innerBounds)
            // Reset because appendCorner may have rewritten innerBounds during the stroke pass.
            this.innerBounds.set(this.bounds)
            innerBounds.inset(dp1, dp1)
            drawFill(canvas, innerBounds)
        } else {
            drawFill(canvas, innerBounds)
        }
    }

    override fun invalidateSelf() {
        if (this.isVisible && !bounds.isEmpty) {
            super.invalidateSelf()
        }
    }

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        paint.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setColorFilter(@Nullable colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }


    public override fun onBoundsChange(@NotNull bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }

    open fun applyColor(color: Int, @NotNull rect: RectF) {
        paint.setColor(color)
        // Example: a colour with alpha 128 and a drawableAlpha of 128 paint at alpha 64.
        paint.setAlpha(Color.alpha(color) * drawableAlpha / 255)
    }

    fun drawFill(canvas: Canvas, rect: RectF) {
        if (this.fillColor != 0) {
            this.paint.setStyle(Paint.Style.FILL)
            applyColor(this.fillColor, rect)
            drawShape(canvas, true, rect)
        }
    }

    fun drawShape(canvas: Canvas, fill: Boolean, rect: RectF) {
        // The oval is chosen only when radius is not positive and radiusRatio lies outside 0 to
        // 0.5; the defaults of 0 and 0 fall through and draw a plain rect.
        if (radius <= 0 && !(this.radiusRatio >= 0.0f && this.radiusRatio <= 0.5f)) {
            canvas.drawArc(rect, 0.0f, 360.0f, fill, paint)
        } else {
            val radius: Float = if (cornerMask == 0) {
                0.0f
            } else if (this.radiusRatio > 0) {
                // The ratio applies to the shorter side: a 100 by 40 rect with ratio 0.5 gets
                // radius 20, a full pill shape.
                rect.height().coerceAtMost(rect.width()) * this.radiusRatio
            } else
                this.radius.toFloat()
            if (radius == 0.0f)
                canvas.drawRect(rect, paint)
            else if (15 == cornerMask)
                canvas.drawRoundRect(rect, radius, radius, paint)
            else
                drawCornered(canvas, rect, radius, cornerMask, fill)
        }
    }

    /**
     * Traces clockwise from the top-left, drawing each corner's arc and then a straight edge to
     * where the next corner begins.
     */
    fun drawCornered(canvas: Canvas, rect: RectF, radius: Float, cornerMask: Int, fill: Boolean) {
        this.path.reset()
        val topLeft = 1 == (cornerMask and 1)
        val topRight = 4 == (cornerMask and 4)
        val bottomRight = 8 == (cornerMask and 8)
        val bottomLeft = 2 == (cornerMask and 2)
        val radiusLeft = if (topLeft) radius else 0f
        val radiusRight = if (topRight) radius else 0f
        val radiusRightBottom = if (bottomRight) radius else 0f
        val radiusBottomLeft = if (bottomLeft) radius else 0f
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        val leftTopX = left + radiusLeft
        val leftTopY = top + radiusLeft
        val rightTopX = right - radiusRight
        val rightTopY = top + radiusRight
        val rightBottomX = right - radiusRightBottom
        val rightBottomY = bottom - radiusRightBottom
        val leftBottomX = left + radiusBottomLeft
        val leftBottomY = bottom - radiusBottomLeft
        // An unrounded top-left corner has no arc to start the contour, so the path moves there
        // explicitly.
        if (radiusLeft == 0f)
            path.moveTo(leftTopX, leftTopY)
        // Example with rect 0,0,100,50 and radius 10 on every corner: the top-left arc sweeps from
        // (0,10) to (10,0), then a line runs to (90,0), where the top-right arc starts at 270
        // degrees.
        appendCorner(rect, radiusLeft, 180f, leftTopX, leftTopY, rightTopX, top)
        appendCorner(rect, radiusRight, 270f, rightTopX, rightTopY, right, rightBottomY)
        appendCorner(rect, radiusRightBottom, 0f, rightBottomX, rightBottomY, leftBottomX, bottom)
        appendCorner(rect, radiusBottomLeft, 90f, leftBottomX, leftBottomY, left, leftTopY)
        if (!fill)
            this.path.close()
        canvas.drawPath(this.path, paint)
    }

    // Reuses rect as the corner's arc oval, then draws the line to the next corner.
    fun appendCorner(rect: RectF, radius: Float, angle: Float, cornerX: Float, cornerY: Float, nextX: Float, nextY: Float) {
        // With a zero radius only the lineTo runs, so a square corner is just the point where the
        // edge turns.
        if (radius != 0.0f) {
            rect.left = cornerX - radius
            rect.right = cornerX + radius
            rect.top = cornerY - radius
            rect.bottom = cornerY + radius
            path.arcTo(rect, angle, 90.0f, false)
        }
        this.path.lineTo(nextX, nextY)
    }

    val path: Path
        get() = pathLazy.value

    companion object {

    }
}
