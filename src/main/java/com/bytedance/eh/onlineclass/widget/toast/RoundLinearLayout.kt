/*
 * LinearLayout whose background is a ShapeButtonDrawable built from the same attributes. When the
 * rv_needClip attribute is true, the layout also clips its children's drawing to that background's
 * rounded outline. Bounds and corner radii are read back from the drawable at every dispatchDraw,
 * so the clip follows the background's current shape.
 */
package com.bytedance.eh.onlineclass.widget.toast

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.drawable.ShapeButtonDrawable
import com.belnodex.edu.ei.R

/**
 * 圆角LinearLayout
 */
class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Cached outline, created on first use and reset on later calls instead of being reallocated
     * each frame.
     */
    private var path: Path? = null

    /**
     * Stays false unless the XML sets rv_needClip, including when no attrs are given.
     */
    private var clipEnabled = false

    init {
        background = ShapeButtonDrawable(context, attrs, true)
        attrs?.let {
            // The getBoolean index is a position in this array, so adding, removing or reordering
            // entries before rv_needClip changes which attribute is read.
            val a = context.obtainStyledAttributes(
                it,
                intArrayOf(
                    R.attr.bg_color, R.attr.bg_colorOrientation, R.attr.bg_cornerRadius,
                    R.attr.bg_cornerRadius_BL, R.attr.bg_cornerRadius_BR, R.attr.bg_cornerRadius_TL,
                    R.attr.bg_cornerRadius_TR, R.attr.bg_endColor, R.attr.bg_startColor, R.attr.bg_strokeColor,
                    R.attr.bg_strokeWidth, R.attr.rv_backgroundColor, R.attr.rv_backgroundPressColor,
                    R.attr.rv_colorDisable, R.attr.rv_colorDisableEnd, R.attr.rv_colorDisableStart,
                    R.attr.rv_colorDisableText, R.attr.rv_colorNormal, R.attr.rv_colorNormalEnd,
                    R.attr.rv_colorNormalStart, R.attr.rv_colorNormalText, R.attr.rv_colorPressed,
                    R.attr.rv_colorPressedEnd, R.attr.rv_colorPressedStart, R.attr.rv_colorPressedText,
                    R.attr.rv_colorRippleNormal, R.attr.rv_colorRipplePressed, R.attr.rv_cornerRadius,
                    R.attr.rv_cornerRadius_BL, R.attr.rv_cornerRadius_BR, R.attr.rv_cornerRadius_TL,
                    R.attr.rv_cornerRadius_TR, R.attr.rv_gradientOrientation, R.attr.rv_isRadiusHalfHeight,
                    R.attr.rv_isRippleEnable, R.attr.rv_isWidthHeightEqual, R.attr.rv_needClip, R.attr.rv_radius_BL,
                    R.attr.rv_radius_BR, R.attr.rv_radius_TL, R.attr.rv_radius_TR, R.attr.rv_strokeColor,
                    R.attr.rv_strokeDisableColor, R.attr.rv_strokePressColor, R.attr.rv_strokeWidth
                )
            )
            // 下标36对应rv_needClip
            clipEnabled = a.getBoolean(36, clipEnabled)
            a.recycle()
        }
    }

    private fun getPath(): Path {
        var path = path
        if (path == null) {
            path = Path()
            this.path = path
        } else {
            path.reset()
        }
        // The background must still be a ShapeButtonDrawable; replacing it with another type makes
        // this cast throw while clipping is on.
        val drawable = background as ShapeButtonDrawable
        // Each corner gets equal x and y radii, in the top-left, top-right, bottom-right,
        // bottom-left order that addRoundRect expects.
        drawable.bounds.let { bounds ->
            path.addRoundRect(
                RectF(bounds),
                floatArrayOf(
                    drawable.radiusTopLeft, drawable.radiusTopLeft,
                    drawable.radiusTopRight, drawable.radiusTopRight,
                    drawable.radiusBottomRight, drawable.radiusBottomRight,
                    drawable.radiusBottomLeft, drawable.radiusBottomLeft
                ),
                Path.Direction.CW
            )
        }
        return path
    }

    override fun dispatchDraw(canvas: Canvas) {
        var saveId = 0
        // The background is drawn before dispatchDraw, so only children are clipped; save and
        // restoreToCount keep the clip from reaching later drawing.
        if (clipEnabled) {
            saveId = canvas.save()
            canvas.clipPath(getPath())
        }
        super.dispatchDraw(canvas)
        if (clipEnabled) {
            canvas.restoreToCount(saveId)
        }
    }
}
