/*
 * Lays out items in one line and scrolls along that line. onMeasure gives each item its natural
 * length on the main axis, so the items together can be longer than the view. onLayout places the
 * items in a row and records the total as contentLength. That total bounds every clamp used by
 * drags and scrollToItem. Touch handling takes a drag from children once it passes the touch slop,
 * then moves the scroll position by each finger delta. dispatchDraw hands the whole content area
 * to drawIndicator after the children draw, so subclasses paint over them.
 */
package com.bytedance.uikit.widgetlayout.layout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A widget layout that places its items one after another along its orientation and scrolls
 * when they are longer than the view (by drag, or by scrollToItem). Subclasses may measure the
 * items again once their widths are known (measureItems) and draw over them (drawIndicator).
 */
open class ScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetLayout(context, attrs, defStyleAttr) {

    /**
     * The combined measured states of the items from the last onMeasure; subclasses can pass it to
     * setMeasuredSize.
     */
    var measureState = 0
        private set
    /**
     * Leading padding plus the items' occupied lengths plus trailing padding, set by onLayout; 0
     * until the first layout.
     */
    private var contentLength = 0
    private var scrollAnimator: ValueAnimator? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downPos = 0f
    private var lastPos = 0f
    /**
     * Shared by onInterceptTouchEvent and onTouchEvent; once true, the layout keeps the gesture
     * instead of the children.
     */
    private var dragging = false

    init {
        // A ViewGroup skips its own drawing by default; this keeps dispatchDraw's indicator pass
        // working when no background is set.
        setWillNotDraw(false)
    }

    fun isHorizontalScroll(): Boolean = orientation == horizontalOrientation()

    fun isVerticalScroll(): Boolean = !isHorizontalScroll()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val horizontal = isHorizontalScroll()
        var used = 0
        var cross = 0
        measureState = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (skipChild(child, true)) continue
            val lp = child.layoutParams as LayoutParams
            if (horizontal) {
                // Only an explicit size stays fixed on the main axis. MATCH_PARENT and
                // WRAP_CONTENT get UNSPECIFIED, so an item takes its natural length and the row
                // can overflow, which makes scrolling possible.
                val widthSpec = if (lp.width >= 0) MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                // The cross axis follows the parent's spec minus padding and this item's margins,
                // as in an ordinary linear layout.
                val heightSpec = getChildMeasureSpec(heightMeasureSpec,
                    paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height)
                child.measure(widthSpec, heightSpec)
                used += lp.occupiedWidth(child)
                cross = max(cross, lp.occupiedHeight(child))
            } else {
                val widthSpec = getChildMeasureSpec(widthMeasureSpec,
                    paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width)
                val heightSpec = if (lp.height >= 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                child.measure(widthSpec, heightSpec)
                used += lp.occupiedHeight(child)
                cross = max(cross, lp.occupiedWidth(child))
            }
            measureState = combineMeasuredStates(measureState, child.measuredState)
        }
        if (horizontal) {
            // Example: items of 100, 120 and 80 with 10 padding on each side ask for 320. Under
            // AT_MOST 200 this resolves to 200 with the too-small bit set.
            val width = resolveSizeAndState(used + paddingLeft + paddingRight, widthMeasureSpec, measureState)
            val height = resolveSizeAndState(cross + paddingTop + paddingBottom, heightMeasureSpec,
                measureState shl MEASURED_HEIGHT_STATE_SHIFT)
            setMeasuredDimension(width, height)
            // measureItems runs only for a bounded horizontal width. In the example it gets width
            // 200 and usedWidth 300. Vertical layouts never call it.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                measureItems(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec, used, measuredHeight)
            }
        } else {
            val width = resolveSizeAndState(cross + paddingLeft + paddingRight, widthMeasureSpec, measureState)
            val height = resolveSizeAndState(used + paddingTop + paddingBottom, heightMeasureSpec,
                measureState shl MEASURED_HEIGHT_STATE_SHIFT)
            setMeasuredDimension(width, height)
        }
    }

    /**
     * Called after the items are measured in a horizontal layout with a bounded width: width is
     * the width offered, usedWidth the items' total. The base keeps the items as measured.
     */
    open fun measureItems(width: Int, widthMeasureSpec: Int, usedWidth: Int, heightSpecSize: Int) {
    }

    /**
     * Sets the measured size from the items' width (padding added).
     */
    fun setMeasuredSize(contentWidth: Int, height: Int, state: Int) {
        // An EXACTLY spec of the same size makes the result exactly contentWidth plus padding,
        // with the state bits ORed in. The height is passed through unchanged.
        setMeasuredDimension(resolveSizeAndState(contentWidth + paddingLeft + paddingRight,
            MeasureSpec.makeMeasureSpec(contentWidth + paddingLeft + paddingRight, MeasureSpec.EXACTLY), state), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val horizontal = isHorizontalScroll()
        var pos = if (horizontal) paddingLeft else paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (skipChild(child, false)) continue
            val lp = child.layoutParams as LayoutParams
            // An item's own gravity of 0 or more wins; the default -1 falls back to the layout's
            // gravity.
            val g = if (lp.gravity >= 0) lp.gravity else gravity
            if (horizontal) {
                // Free cross-axis space for this item. Example: a height of 100 with an item
                // occupying 60 gives 40, so center puts it 20 down. The space is negative when the
                // item is larger, which pushes a centered item above the padding.
                val space = b - t - paddingTop - paddingBottom - lp.occupiedHeight(child)
                val top = paddingTop + lp.topMargin + when (g and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.CENTER_VERTICAL -> space / 2
                    Gravity.BOTTOM -> space
                    else -> 0
                }
                val left = pos + lp.leftMargin
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                pos += lp.occupiedWidth(child)
            } else {
                val space = r - l - paddingLeft - paddingRight - lp.occupiedWidth(child)
                val left = paddingLeft + lp.leftMargin + when (g and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.CENTER_HORIZONTAL -> space / 2
                    Gravity.RIGHT, Gravity.END -> space
                    else -> 0
                }
                val top = pos + lp.topMargin
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                pos += lp.occupiedHeight(child)
            }
        }
        // The final pos already includes the leading padding and every item's margins.
        contentLength = pos + if (horizontal) paddingRight else paddingBottom
        // Clamps again after layout so that shrinking content or a larger view does not leave the
        // position past the new end.
        scrollTo(clampX(scrollX), clampY(scrollY))
    }

    /**
     * Example: contentLength 500 in a 320-wide view allows 0..180. The axis that does not scroll
     * is held at 0.
     */
    private fun maxScrollX(): Int = if (isHorizontalScroll()) max(0, contentLength - width) else 0

    private fun maxScrollY(): Int = if (isVerticalScroll()) max(0, contentLength - height) else 0

    private fun clampX(x: Int): Int = min(max(0, x), maxScrollX())

    private fun clampY(y: Int): Int = min(max(0, y), maxScrollY())

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Bounds span the whole content, at least the view's size, in the same coordinates as the
        // children's positions. This lets an indicator follow items that are scrolled out of view.
        drawIndicator(canvas, 0, 0, max(width, if (isHorizontalScroll()) contentLength else width),
            max(height, if (isVerticalScroll()) contentLength else height))
    }

    /**
     * Draws over the items (a selection indicator in subclasses); the base draws nothing.
     */
    open fun drawIndicator(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
    }

    /**
     * Scrolls so that the item at index starts at the view's start, moved on by offsetX/offsetY
     * along the axes that scroll; duration 0 jumps, any other value (-1 = default) animates.
     * With clamp the position stays inside the content.
     */
    fun scrollToItem(index: Int, duration: Int, offsetX: Int, offsetY: Int,
                     horizontal: Boolean, vertical: Boolean, clamp: Boolean) {
        // The index counts raw children, GONE ones included. An index out of range returns without
        // scrolling.
        val child = getChildAt(index) ?: return
        // On an axis that is not requested, the offset alone becomes the target. Example:
        // child.left 250, paddingLeft 10 and offsetX -20 give 220, which clamp lowers to 180 when
        // the maximum is 180.
        var x = if (horizontal) child.left - paddingLeft + offsetX else offsetX
        var y = if (vertical) child.top - paddingTop + offsetY else offsetY
        if (clamp) {
            x = clampX(x)
            y = clampY(y)
        }
        // A new request replaces any running scroll animation instead of competing with it.
        scrollAnimator?.cancel()
        if (duration == 0) {
            scrollTo(x, y)
            return
        }
        // The start is captured once. Each frame moves along a straight line from here to the
        // target by the animator's interpolated fraction.
        val fromX = scrollX
        val fromY = scrollY
        scrollAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // A negative duration animates over 250 ms; a positive one is used as given.
            this.duration = if (duration < 0) 250L else duration.toLong()
            addUpdateListener {
                val f = it.animatedFraction
                scrollTo((fromX + (x - fromX) * f).toInt(), (fromY + (y - fromY) * f).toInt())
            }
            start()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pos = if (isHorizontalScroll()) ev.x else ev.y
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downPos = pos
                lastPos = pos
                dragging = false
            }
            // Takes the gesture only after movement along the scroll axis exceeds the touch slop.
            // Taps and small moves still reach the children.
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(pos - downPos) > touchSlop) {
                dragging = true
                // The next MOVE arrives without a DOWN. Moving lastPos here stops the first scroll
                // from jumping by the whole slop distance.
                lastPos = pos
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val horizontal = isHorizontalScroll()
        val pos = if (horizontal) event.x else event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downPos = pos
                lastPos = pos
                // A touch that reaches the layout stops an animated scrollToItem where it is.
                scrollAnimator?.cancel()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: the finger moves from 300 to 280, so delta is 20 and the content
                // scrolls forward by 20. Truncation to Int drops any fractional movement.
                val delta = (lastPos - pos).toInt()
                lastPos = pos
                if (horizontal) scrollTo(clampX(scrollX + delta), scrollY) else scrollTo(scrollX, clampY(scrollY + delta))
                dragging = true
                // Returning true after DOWN keeps the later MOVE and UP events coming to this
                // view.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
