/*
 * Custom view that draws a bar in lineColor with rounded ends across its content area, and paints
 * the left and right padding strips in fillColor. The constructor sets defaults, and XML
 * attributes may override them. onSizeChanged records the size that onDraw later uses, so before
 * the first size change every drawn area is empty.
 */
package com.cyrerio.photosearchbiz.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.belnodex.edu.ei.R
import kotlin.math.min

class DivideLineView : View {

    private var dividerWidth = 0f
    private var lineColor = 0
    /**
     * -1 marks the radius as unset, and radius then falls back to half of dividerWidth.
     */
    private var cornerRadius = -1f
    private var fillColor = Color.WHITE
    private var viewWidth = 0
    private var viewHeight = 0

    private lateinit var paint: Paint

    private val path = Path()
    private val rect = RectF()

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The default thickness is 1dp converted to pixels, for example 2.75f at density 2.75.
        dividerWidth =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
            )
        lineColor = Color.parseColor("#e1e1e1")
        cornerRadius = -1f
        fillColor = Color.WHITE
        if (attrs != null) {
            // Attributes are read by index within the DivideLineView styleable array. Each getter
            // keeps the default set above when its attribute is absent.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DivideLineView)
            dividerWidth = typedArray.getDimension(2, dividerWidth)
            lineColor = typedArray.getColor(1, lineColor)
            fillColor = typedArray.getColor(0, fillColor)
            cornerRadius = typedArray.getDimension(
                3,
                cornerRadius
            )
            typedArray.recycle()
        }
        // One paint serves all drawing, and onDraw switches its color between fillColor and
        // lineColor before each shape.
        paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.FILL
        paint.color = lineColor
    }

    /**
     * With dividerWidth 2px and no cornerRadius, radius is 1px, so a 2px-tall bar gets fully round
     * ends.
     */
    private val radius: Float get() = if (cornerRadius == -1f) dividerWidth / 2 else cornerRadius

    private fun measureDimension(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) { //match_parent , accurate
            result = specSize
        } else { //wrap_content
            // Width and height both pass through here, so wrap_content gives the divider thickness
            // truncated to an int, for example 2.75f becomes 2px, capped by the AT_MOST size.
            result = dividerWidth.toInt()
            if (specMode == MeasureSpec.AT_MOST) { // wrap_content , atmost
                result = min(result, specSize)
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = Rect()
        rect.left = 0
        rect.top = 0
        rect.right = paddingLeft
        rect.bottom = viewHeight
        paint.color = fillColor
        canvas.drawRect(rect, paint)
        val rect1 = Rect()
        rect1.left = viewWidth - paddingRight
        rect1.top = 0
        rect1.right = viewWidth
        rect1.bottom = viewHeight
        paint.color = fillColor
        canvas.drawRect(rect1, paint)
        paint.color = lineColor
        this.rect.left = paddingLeft.toFloat()
        this.rect.top = 0f
        this.rect.right = (viewWidth - paddingRight).toFloat()
        this.rect.bottom = viewHeight.toFloat()
        // The reset keeps only this frame's rounded rectangle in the path, so shapes do not pile
        // up across draws.
        path.reset()
        path.addRoundRect(this.rect, radius, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureDimension(widthMeasureSpec)
        val height = measureDimension(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }
}
