/*
 * Checkable text button with a ShapeButtonDrawable background, corners rounded at the first usable
 * layout, and an optional highlight mask. The checked flag feeds the drawable state through
 * onCreateDrawableState, so state-based drawables can react to it. setChecked reports each change
 * to one CornersButtonListener. The mask is drawn over the content when the button is disabled or
 * after setMaskEnable(true).
 */
package com.bytedance.eh.onlineclass.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.Checkable
import androidx.annotation.ColorInt
import app.ui.drawable.CornersButtonListener
import app.ui.drawable.HighlightPainter
import app.ui.drawable.ShapeButtonDrawable
import app.ui.drawable.StateConstants.CHECKED_STATE
import com.belnodex.edu.ei.R

class CornersButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : IconTextView(context, attrs, defStyle), Checkable {
    private var cornersApplied = false
    private var maskEnabled = false
    private var checked = false
    private var checkedChangeListener: CornersButtonListener? = null
    private var maskRenderer: HighlightPainter = HighlightPainter()
    private var bounds = RectF()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    android.R.attr.checked, R.attr.bg_checkedColor, R.attr.bg_checkedEndColor,
                    R.attr.bg_checkedStartColor, R.attr.bg_color, R.attr.bg_colorOrientation, R.attr.bg_cornerRadius,
                    R.attr.bg_endColor, R.attr.bg_startColor, R.attr.bg_strokeCheckedColor, R.attr.bg_strokeColor,
                    R.attr.bg_strokeWidth, R.attr.icon_bottom_color, R.attr.icon_bottom_size, R.attr.icon_end_color,
                    R.attr.icon_end_size, R.attr.icon_start_color, R.attr.icon_start_size, R.attr.icon_top_color,
                    R.attr.icon_top_size
                )
            )
            // Goes through setChecked, so the drawable state is refreshed. No listener can be
            // registered yet, so none is notified.
            isChecked = a.getBoolean(0, checked)
            a.recycle()
        }
        background = ShapeButtonDrawable(context, attrs, false)
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so CHECKED_STATE can be merged into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val background = background
        bounds.set(background.bounds)
        // The mask shows when the button is disabled or masking is switched on, and only over a
        // ShapeButtonDrawable.
        if ((!isEnabled || maskEnabled) && background is ShapeButtonDrawable) {
            maskRenderer.draw(canvas, bounds, background.cornerRadius)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val background = background
        if (cornersApplied || background !is ShapeButtonDrawable || height <= 0) {
            return
        }
        // The flag is set before the radius checks, so this block runs once even when existing
        // radii are kept. Example: height 40 with all four corner radii at zero gives a radius of
        // 20.
        cornersApplied = true
        // 没有经过单独圆角设置，设置成整体全圆形
        if (background.radiusTopLeft > 0f || background.radiusTopRight > 0f ||
                background.radiusBottomLeft > 0f || background.radiusBottomRight > 0f) {
            // Per-corner radii above zero are left as given, and the drawable is still refreshed.
            background.refresh()
            return
        }
        background.setCornerRadius((height / 2).toFloat())
        background.refresh()
    }

    fun setBgColor(@ColorInt color: Int) {
        val background = background
        if (background is ShapeButtonDrawable) {
            background.setSolidColor(color)
            background.refresh()
        }
    }

    //Checkable implementation
    override fun setChecked(checked: Boolean) {
        // Setting the same value again does nothing, so the listener only sees real changes.
        // refreshDrawableState re-runs onCreateDrawableState before the listener is called.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            checkedChangeListener?.onStateChanged(this, isChecked)
        }
    }

    fun setMaskEnable(enable: Boolean) {
        maskEnabled = enable
        // invalidate schedules onDraw, which applies or removes the mask.
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: CornersButtonListener?) {
        checkedChangeListener = listener
    }

    override fun toggle() {
        // Flips the state through setChecked, so toggling also refreshes the drawable state and
        // notifies the listener.
        isChecked = !isChecked
    }

}
