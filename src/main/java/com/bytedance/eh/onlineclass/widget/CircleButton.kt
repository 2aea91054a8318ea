/*
 * Image button whose background is a ShapeButtonDrawable built from its XML attributes. The
 * background is rounded from the view's height, and a highlight mask is drawn over it while the
 * button is disabled.
 */
package com.bytedance.eh.onlineclass.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import app.ui.drawable.HighlightPainter
import app.ui.drawable.ShapeButtonDrawable
import com.belnodex.edu.ei.R

class CircleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : IconImageView(context, attrs, defStyle) {
    private var cornersApplied = false
    private var maskRenderer: HighlightPainter = HighlightPainter()
    private var bounds = RectF()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    android.R.attr.enabled, R.attr.bg_color, R.attr.bg_colorOrientation, R.attr.bg_endColor,
                    R.attr.bg_startColor, R.attr.icon_color, R.attr.icon_size
                )
            )
            // Only index 0, android:enabled, is read from the array, defaulting to true; the other
            // requested entries are not read here.
            isEnabled = a.getBoolean(0, true)
            a.recycle()
        }
        background = ShapeButtonDrawable(context, attrs, false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val background = background
        // The mask is drawn after the content, using the background's bounds and corner radius.
        if (!isEnabled && background is ShapeButtonDrawable) {
            bounds.set(background.bounds)
            maskRenderer.draw(canvas, bounds, background.cornerRadius)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val background = background
        if (cornersApplied || background !is ShapeButtonDrawable || height <= 0) {
            return
        }
        // The radius is half the height after integer division, so heights of 48 and 49 both give
        // 24 and fully rounded ends.
        background.setCornerRadius((height / 2).toFloat())
        background.refresh()
    }

    /**
     * Does nothing unless the background is a ShapeButtonDrawable.
     */
    fun setBgColor(@ColorInt color: Int) {
        val background = background
        if (background is ShapeButtonDrawable) {
            background.setSolidColor(color)
            background.refresh()
        }
    }

}
