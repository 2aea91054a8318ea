package com.bytedance.uikit.widgetlayout.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Base of the widget layouts (ScrollLayout, PageScrollTab): holds the orientation and gravity in
 * which the items are placed and gives each item a WidgetLayout.LayoutParams (size, margins and
 * its own gravity across the orientation).
 */
abstract class WidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var orientation = horizontalOrientation()
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var gravity = Gravity.START or Gravity.TOP
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Items a layout passes over: null and GONE views.
     */
    open fun skipChild(child: View?, measuring: Boolean): Boolean {
        return child == null || child.visibility == View.GONE
    }

    /**
     * The number of items that are not skipped.
     */
    val itemViewCount: Int
        get() {
            var count = 0
            for (i in 0 until childCount) {
                if (!skipChild(getChildAt(i), true)) {
                    count++
                }
            }
            return count
        }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        if (p is ViewGroup.MarginLayoutParams) LayoutParams(p) else LayoutParams(p)

    open class LayoutParams : ViewGroup.MarginLayoutParams {
        var gravity = -1

        constructor(width: Int, height: Int) : super(width, height)

        constructor(width: Int, height: Int, gravity: Int) : super(width, height) {
            this.gravity = gravity
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        constructor(source: ViewGroup.MarginLayoutParams) : super(source)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        fun marginLeft(): Int = leftMargin

        fun marginRight(): Int = rightMargin

        /**
         * The width the child takes in a row: its measured width and both side margins.
         */
        fun occupiedWidth(child: View): Int = child.measuredWidth + leftMargin + rightMargin

        fun occupiedHeight(child: View): Int = child.measuredHeight + topMargin + bottomMargin
    }

    companion object {
        @JvmStatic
        fun horizontalOrientation(): Int = LinearLayout.HORIZONTAL
    }
}
