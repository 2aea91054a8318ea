/*
 * Stacks its visible children top to bottom in one column, each at its left margin and separated
 * by its top and bottom margins. onMeasure takes one of two paths. It either reports a fixed
 * placeholder height, which readAttributes reads in every constructor, or it measures each child
 * and adds up the heights and vertical margins. onLayout then walks the children in the same
 * order, using whatever sizes they were last measured at. removeAllViews turns the fixed-height
 * path back on.
 */
package com.fenrozo.commonbusiness.feed.allfeed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.belnodex.edu.ei.R

class BlockLayout : ViewGroup {

    /**
     * Height in pixels reported on the fixed-height path. A value of 0, from a missing attribute
     * or null attrs, turns that path off even while useFixedHeight is true.
     */
    @JvmField
    var placeholderHeight = 0

    /**
     * Starts true, and removeAllViews sets it back to true; nothing in this class sets it to
     * false.
     */
    @JvmField
    var useFixedHeight = true

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(context, attrs)
    }

    /**
     * Children inflated from XML get MarginLayoutParams, which the casts in onMeasure and onLayout
     * rely on.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /**
     * Positions are relative to this view, so l and t go unused. Example: a child with top margin
     * 8, height 100 and bottom margin 4 occupies 8..108, and the next child starts at 112 plus its
     * own top margin.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        var currentTop = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val layoutParams = child.layoutParams as MarginLayoutParams
                val measuredWidth = child.measuredWidth
                val measuredHeight = child.measuredHeight

                val topMargin = layoutParams.topMargin
                val currentLeft = layoutParams.leftMargin

                currentTop += topMargin

                child.layout(
                    currentLeft,
                    currentTop,
                    currentLeft + measuredWidth,
                    currentTop + measuredHeight
                )
                currentTop += measuredHeight
                currentTop += layoutParams.bottomMargin
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // On the fixed path, width is the spec size and height is placeholderHeight, whatever the
        // spec allows. Children are not measured here, so onLayout uses the sizes from their last
        // measure.
        if (useFixedHeight && placeholderHeight > 0) {

            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                placeholderHeight
            )

        } else {

            val width = MeasureSpec.getSize(widthMeasureSpec)

            var height = 0
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE) {

                    val lp = child.layoutParams as MarginLayoutParams
                    // measureChild treats these specs as the parent's and resolves them against
                    // the child's own layout size and this view's padding. For example, a
                    // MATCH_PARENT child in a 1080 px view with 16 px side margins and no padding
                    // gets exactly 1048.
                    val childWidthMeasureSpec =
                        MeasureSpec.makeMeasureSpec(
                            width - lp.leftMargin - lp.rightMargin,
                            MeasureSpec.EXACTLY
                        )
                    // An UNSPECIFIED height lets a wrap-content child report its full natural
                    // height.
                    val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        0,
                        MeasureSpec.UNSPECIFIED
                    )
                    measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec)
                    height += child.measuredHeight
                    height += lp.topMargin
                    height += lp.bottomMargin
                }
            }

            setMeasuredDimension(
                width,
                height
            )
        }
    }

    fun readAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(
                    attrs,
                    intArrayOf(R.attr.placeholder_height)
                )
            // Index 0 is the single attribute in the array, and a missing attribute yields 0.
            placeholderHeight = a.getDimensionPixelSize(0, 0)
            a.recycle()
        }
    }

    /**
     * After clearing, the next measure uses placeholderHeight again, if it is positive.
     */
    override fun removeAllViews() {
        useFixedHeight = true
        super.removeAllViews()
    }
}
