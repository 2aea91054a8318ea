/*
 * Draws a rounded rectangle, a plain rectangle or an oval as a background, filled, outlined or
 * both. The internal constructor sets each style value once through private setters. draw reads
 * those values together with the bounds cached by onBoundsChange, and drawRoundedShape then picks
 * the shape. A Path is built through addCorner only when some corners are rounded and others are
 * not. One Paint serves both the stroke and the fill, so draw sets its style and color before each
 * layer.
 */
package com.cyrerio.photosearchbiz.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

open class OvalRoundRectDrawable internal constructor(
    fillColor: Int,
    strokeColor: Int,
    strokeWidth: Int,
    radius: Int,
    radiusRatio: Float,
    cornerFlags: Int,
    layerFlags: Int,
    elevation: Int
) : Drawable() {

    /**
     * Bit mask of CORNER_* values. 0 means square corners, and setCornerFlags drops any bits
     * outside CORNER_FLAGS_ALL.
     */
    private var cornerFlags: Int = CORNER_FLAGS_ALL

    private var fillColor: Int = 0

    private var strokeColor: Int = 0

    private var radius: Int = 0

    /**
     * When positive, this fraction of the shorter side becomes the radius and takes precedence
     * over radius.
     */
    private var radiusRatio: Float = 0.toFloat()

    private var layerFlags: Int = 0

    private var elevation: Float = 0.toFloat()

    private val boundsRect = RectF()

    /**
     * Scratch rect reused by every draw. addCorner overwrites it with arc bounds, so its contents
     * mean nothing between calls.
     */
    private val insetRect = RectF()

    /**
     * Used only when some but not all corners are rounded, and reset before each such draw.
     */
    val path: Path by lazy {
        Path()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Backed by the Paint itself, so the stroke and fill layers share this value. The setter skips
     * invalidation when the value is unchanged.
     */
    var strokeWidth: Float
        get() = paint.strokeWidth
        private set(strokeWidth) {
            if (this.strokeWidth != strokeWidth) {
                paint.strokeWidth = strokeWidth
                invalidateSelf()
            }
        }


    /**
     * Runs after the property initializers, so paint and boundsRect already exist. The bounds are
     * still empty here, so the setters' invalidateSelf calls request no redraw.
     */
    init {
        setFillColor(fillColor)
        setStrokeColor(strokeColor)
        this.strokeWidth = strokeWidth.toFloat()
        setRadius(radius)
        setCornerFlags(cornerFlags)
        setRadiusRatio(radiusRatio)
        setLayerFlags(layerFlags)
        setElevation(elevation)
        paint.isAntiAlias = true
    }

    /**
     * Suppresses redraw requests while the drawable is hidden or before any bounds are set, for
     * example during every setter call made in construction.
     */
    override fun invalidateSelf() {
        if (isVisible && !boundsRect.isEmpty) {
            super.invalidateSelf()
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent whatever the colors or alpha are.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    private fun setFillColor(fillColor: Int) {
        if (this.fillColor != fillColor) {
            this.fillColor = fillColor
            invalidateSelf()
        }
    }

    private fun setStrokeColor(strokeColor: Int) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor
            invalidateSelf()
        }
    }


    private fun setRadius(cr: Int) {
        if (radius != cr) {
            radius = cr
            invalidateSelf()
        }
    }


    /**
     * A nonzero mask is cut down to the four corner bits, so 0x13 becomes 0x03 (top-left and
     * bottom-left). A mask of 0 is kept, and drawRoundedShape then uses r = 0, which draws a plain
     * rectangle.
     */
    private fun setCornerFlags(cornerFlags: Int) {
        var cornerFlags = cornerFlags
        if (cornerFlags != 0) {
            cornerFlags = cornerFlags and CORNER_FLAGS_ALL
        }
        if (this.cornerFlags != cornerFlags) {
            this.cornerFlags = cornerFlags
            invalidateSelf()
        }
    }

    private fun setRadiusRatio(radiusRatio: Float) {
        if (this.radiusRatio != radiusRatio) {
            this.radiusRatio = radiusRatio
            invalidateSelf()
        }
    }

    private fun setLayerFlags(layerFlags: Int) {
        if (this.layerFlags != layerFlags) {
            this.layerFlags = layerFlags
            invalidateSelf()
        }
    }

    private fun setElevation(elevation: Int) {
        if (this.elevation != elevation.toFloat()) {
            this.elevation = elevation.toFloat()
            invalidateSelf()
        }
    }

    /**
     * Caches the bounds as floats. draw and invalidateSelf test this copy.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        boundsRect.set(bounds)
    }

    /**
     * Draws the stroke first and the fill over it, each through drawRoundedShape with its own
     * inset of insetRect.
     */
    override fun draw(canvas: Canvas) {
        if (boundsRect.isEmpty) {
            return
        }
        insetRect.set(boundsRect)
        // A stroke is centered on its path, so insetting by half the width keeps the outer edge on
        // the bounds. With width 4 the path sits at inset 2 and the stroke covers 0..4.
        val hsw = strokeWidth / 2
        if (strokeColor != Color.TRANSPARENT && strokeWidth > 0) {
            // The fill is inset by one pixel less than the stroke width, so it overlaps the
            // stroke's innermost pixel. With width 4 the fill starts at 3.
            val fillX = strokeWidth - 1
            paint.style = Paint.Style.STROKE
            insetRect.inset(hsw, hsw)
            setPaintColor(strokeColor, insetRect)
            drawRoundedShape(canvas, false, insetRect)
            insetRect.set(boundsRect)
            insetRect.inset(fillX, fillX)
            if (fillColor != Color.TRANSPARENT) {
                paint.style = Paint.Style.FILL
                setPaintColor(fillColor, insetRect)
                drawRoundedShape(canvas, true, insetRect)
            }
        } else if (fillColor != Color.TRANSPARENT) {
            // Without a visible stroke, the fill uses the bounds with no inset.
            paint.style = Paint.Style.FILL
            setPaintColor(fillColor, insetRect)
            drawRoundedShape(canvas, true, insetRect)
        }
    }

    /**
     * Called before each layer is drawn. Subclasses can override it to make use of rect; this
     * version ignores rect and only sets the color.
     */
    open fun setPaintColor(color: Int, rect: RectF) {
        paint.color = color
    }

    /**
     * Chooses an oval, a rectangle, a uniform round rect or a custom Path. isFillLayer sets
     * useCenter for the oval and decides whether the path is closed explicitly.
     */
    private fun drawRoundedShape(canvas: Canvas, isFillLayer: Boolean, rect: RectF) {
        // 没有固定圆角且比例不在 [0, 0.5] 内时画椭圆
        if (radius <= 0 && radiusRatio !in 0f..0.5f) {
            // A 360-degree sweep traces the whole oval inscribed in rect, so a square rect gives a
            // circle.
            canvas.drawArc(rect, 0f, 360f, isFillLayer, paint)
            return
        }
        // A positive ratio takes precedence over radius. A 100x40 rect with ratio 0.5 gives r =
        // 20, which makes both short ends semicircles.
        val r: Float = when {
            cornerFlags == 0 -> 0f
            radiusRatio > 0 -> rect.height().coerceAtMost(rect.width()) * radiusRatio

            else -> radius.toFloat()
        }
        if (r == 0f) {
            canvas.drawRect(rect, paint)
            return
        }
        // When all four bits are set, the platform round-rect call is used and no path is built.
        if (CORNER_FLAGS_ALL == cornerFlags) {
            canvas.drawRoundRect(rect, r, r, paint)
            return
        }
        path.reset()
        // Each corner gets either r or 0 depending on its flag bit. Corners with radius 0 stay
        // sharp.
        val radiusTopLeft = if (CORNER_TOP_LEFT == CORNER_TOP_LEFT and cornerFlags) r else 0f
        val radiusTopRight = if (CORNER_TOP_RIGHT == CORNER_TOP_RIGHT and cornerFlags) r else 0f
        val radiusBottomRight =
            if (CORNER_BOTTOM_RIGHT == CORNER_BOTTOM_RIGHT and cornerFlags) r else 0f
        val radiusBottomLeft =
            if (CORNER_BOTTOM_LEFT == CORNER_BOTTOM_LEFT and cornerFlags) r else 0f


        // The edges are copied first because addCorner overwrites rect with each arc's bounds.
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom

        // Each arc center sits r in from both edges. For radius 0 the center is the corner point
        // itself.
        val centerTopLeftX = left + radiusTopLeft
        val centerTopLeftY = top + radiusTopLeft

        val centerTopRightX = right - radiusTopRight
        val centerTopRightY = top + radiusTopRight

        val centerBottomRightX = right - radiusBottomRight
        val centerBottomRightY = bottom - radiusBottomRight

        val centerBottomLeftX = left + radiusBottomLeft
        val centerBottomLeftY = bottom - radiusBottomLeft

        // When the top-left corner is rounded, arcTo on the empty path starts the contour at the
        // arc's first point instead.
        if (radiusTopLeft == 0f) {
            path.moveTo(centerTopLeftX, centerTopLeftY)
        }
        //左上
        addCorner(rect, radiusTopLeft, 180f, centerTopLeftX, centerTopLeftY, centerTopRightX, top)
        //右上
        addCorner(rect, radiusTopRight, 270f, centerTopRightX, centerTopRightY, right, centerBottomRightY)
        //右下
        addCorner(rect, radiusBottomRight, 0f, centerBottomRightX, centerBottomRightY, centerBottomLeftX, bottom)
        //左下
        addCorner(rect, radiusBottomLeft, 90f, centerBottomLeftX, centerBottomLeftY, left, centerTopLeftY)

        // Filling closes each contour implicitly. For the stroke, close() joins the last point
        // back to the start so there is no open end.
        if (!isFillLayer) {
            path.close()
        }
        canvas.drawPath(path, paint)
    }

    /**
     * 添加一段 90 度圆弧，再连线到下一个点
     */
    private fun addCorner(
        rect: RectF,
        radius: Float,
        start: Float,
        centerX: Float,
        centerY: Float,
        lineX: Float,
        lineY: Float
    ) {
        // Sweeps 90 degrees clockwise from start around the corner center. With forceMoveTo false,
        // the arc is joined by a line to the current point.
        if (radius != 0f) {
            rect.left = centerX - radius
            rect.right = centerX + radius
            rect.top = centerY - radius
            rect.bottom = centerY + radius
            path.arcTo(rect, start, 90f, false)
        }
        // Ends where the next corner's arc begins, or at the next sharp corner.
        path.lineTo(lineX, lineY)
    }

    companion object {

        /**
         * The bits are top-left 1, bottom-left 2, top-right 4 and bottom-right 8, so
         * CORNER_FLAGS_ALL is 15.
         */
        const val CORNER_TOP_LEFT = 1 shl 0

        const val CORNER_BOTTOM_LEFT = 1 shl 1

        const val CORNER_TOP_RIGHT = 1 shl 2

        const val CORNER_BOTTOM_RIGHT = 1 shl 3

        const val CORNER_FLAGS_ALL = CORNER_TOP_LEFT or CORNER_BOTTOM_LEFT or CORNER_TOP_RIGHT or CORNER_BOTTOM_RIGHT
    }
}
