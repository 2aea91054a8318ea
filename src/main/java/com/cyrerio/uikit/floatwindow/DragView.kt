/*
 * A FrameLayout that positions itself inside its parent from a DragConfig and hands touch events
 * to a DragViewTouchHelper. On each size change it builds a new helper from the parent's measured
 * size and then places itself. Placement uses either an explicit position or a FloatPosition
 * anchor with dp offsets, clamped into the parent and kept at least the stick margins away from
 * each edge. updateConfig edits the same DragConfig instance that each new helper receives.
 */
package com.cyrerio.uikit.floatwindow

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import app.floatwindow.config.DragConfig
import com.fenrozo.common.uistandard.floatwindow.StickModel as DragMode
import app.floatwindow.DragViewTouchHelper
import app.floatwindow.FloatLogger as FloatLog
import app.floatwindow.FloatPosition

class DragView : FrameLayout {
    private lateinit var touchHelper: DragViewTouchHelper
    /**
     * One instance for the view's lifetime; updateConfig changes it in place, and it is never
     * replaced.
     */
    private var config = DragConfig()
    private fun init() {

    }
    fun updateConfig(block: DragConfig.() -> Unit) {
        block(config)
    }

    /**
     * Returns the current x/y translation, truncated to Int.
     */
    fun getLastPosition() :Pair<Int, Int> {
        return Pair(x.toInt(), y.toInt())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The helper exists only after the first onSizeChanged, so the check covers views that are
        // detached before being laid out.
        if (::touchHelper.isInitialized) {
            touchHelper.cancelAnimation()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        FloatLog.log("DragView onSizeChanged w:$w h:$h")
        // The parent must be a ViewGroup; its measured size is used as the screen bounds for all
        // placement.
        val screenWidth = (parent as ViewGroup).measuredWidth
        val screenHeight = (parent as ViewGroup).measuredHeight
        FloatLog.log("DragView setFloatGravity screenWidth:$screenWidth screenHeight:$screenHeight")

        // The helper is recreated on every size change, so it always holds the current parent
        // size.
        touchHelper = DragViewTouchHelper(context, config, this, screenWidth, screenHeight)
        updatePosition(w, h, screenWidth, screenHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        touchHelper.onTouchEvent(event)
        return config.consumeTouchEvent()
    }

    private fun updatePosition(widthPx: Int, heightPx: Int, screenWidth: Int, screenHeight: Int) {
        // (-1, -1) marks an unset position; an explicit position skips the gravity, clamp and
        // margin steps, and it is applied directly in DragMode.NONE or through the helper
        // otherwise.
        if(config.position != Pair(-1, -1)) {
            val x = config.position.first.toFloat()
            val y = config.position.second.toFloat()
            if (config.dragMode == DragMode.NONE) {
                this.x = x
                this.y = y
            } else {
                touchHelper.moveTo(false, x, y)
            }
            return
        }
        var stickMarginX = dpToPx(config.margin.toFloat())

        val stickMarginFirst = dpToPx(config.margins.first.toFloat())
        var stickMarginY = dpToPx(config.margins.second.toFloat())
        // without explicit stick margins both axes use the default margin
        if(stickMarginFirst == 0 && stickMarginY == 0) {
            stickMarginY = stickMarginX
        } else {
            // Otherwise X takes margins.first even when it is 0, e.g. margins (0, 12) give X 0 and
            // Y 12 dp in pixels.
            stickMarginX = stickMarginFirst
        }

        val offset = config.offset
        val offsetX = dpToPx(offset.first.toFloat())
        val offsetY = dpToPx(offset.second.toFloat())
        FloatLog.log("DragView setFloatGravity stickMarginX:$stickMarginX stickMarginY:$stickMarginY offsetX:$offsetX offsetY:$offsetY")

        // Order: anchor, clamp into [0, parent - size], then push inward by the margins; e.g.
        // parent 1080, width 200 and END_TOP with no offset give x 880, and a 16 px margin moves
        // it to 864.
        var (x, y) = calculateGravityOffset(0, offsetX, 0, offsetY, screenHeight, heightPx, screenWidth, widthPx)
        x = clampValue(x, screenWidth - widthPx)
        y = clampValue(y, screenHeight - heightPx)

        if (x < stickMarginX) {
            x = stickMarginX
        }
        // This check runs after the start-side check, so when the view plus two margins is wider
        // than the parent, the end margin wins: parent 100, width 90 and margin 10 end at x 0.
        if ((screenWidth - (x + widthPx)) < stickMarginX) {
            x = screenWidth - (stickMarginX + widthPx)
        }

        if (y < stickMarginY) {
            y = stickMarginY
        }
        if ((screenHeight - (y + heightPx)) < stickMarginY) {
            y = screenHeight - (stickMarginY + heightPx)
        }

        this.x = x.toFloat()
        this.y = y.toFloat()
    }

    /**
     * The x and y arguments are overwritten in every branch; an offset is added on start, top and
     * centre sides and subtracted from end and bottom anchors, so a positive offset always moves
     * the view away from its anchored edge.
     */
    private fun calculateGravityOffset(x: Int, offsetX: Int,  y:Int, offsetY:Int, screenHeight: Int, heightPx: Int, screenWidth: Int, widthPx: Int): Pair<Int, Int> {
        var x = x
        var y = y

        when (config.floatPosition) {
            FloatPosition.START_TOP -> {
                x = 0 + offsetX
                y = 0 + offsetY
            }

            FloatPosition.START_BOTTOM -> {
                x = 0 + offsetX
                y = screenHeight - heightPx - offsetY
            }

            FloatPosition.END_TOP -> {
                x = screenWidth - widthPx - offsetX
                y = 0 + offsetY
            }

            FloatPosition.END_BOTTOM -> {
                x = screenWidth - widthPx - offsetX
                y = screenHeight - heightPx - offsetY
            }

            FloatPosition.CENTER -> {
                x = (screenWidth - widthPx) / 2 + offsetX
                y = (screenHeight - heightPx) / 2 + offsetY
            }

            FloatPosition.CENTER_HORIZONTAL_TOP -> {
                x = (screenWidth - widthPx) / 2 + offsetX
                y = 0 + offsetY
            }

            FloatPosition.CENTER_HORIZONTAL_BOTTOM -> {
                x = (screenWidth - widthPx) / 2 + offsetX
                y = screenHeight - heightPx - offsetY
            }

            FloatPosition.CENTER_VERTICAL_START -> {
                x = 0 + offsetX
                y = (screenHeight - heightPx) / 2 + offsetY
            }

            FloatPosition.CENTER_VERTICAL_END -> {
                x = screenWidth - widthPx - offsetX
                y = (screenHeight - heightPx) / 2 + offsetY
            }
        }
        return Pair(x, y)
    }
    /**
     * toInt truncates, e.g. 5 dp at density 1.5 is 7.5, which becomes 7 px.
     */
    fun dpToPx(dp: Float): Int {
        val metrics = context.resources
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            metrics.displayMetrics
        )).toInt()
    }

    /**
     * The upper bound is checked first, so a negative max (view larger than the parent) returns
     * that negative max.
     */
    private fun clampValue(value: Int, max: Int): Int {
        return if (value > max) max else if (value < 0) 0 else value
    }

    /**
     * Every constructor chains to the three-argument one, which calls the empty init().
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()

    }
}
