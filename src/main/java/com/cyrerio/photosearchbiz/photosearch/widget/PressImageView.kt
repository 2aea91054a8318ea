/*
 * Image view that gives its picture a pressed look in one of two ways. It can wrap the image in a
 * RippleDrawable tinted with coverColor. Otherwise it builds a StateListDrawable whose pressed,
 * focused, disabled and selected states show a copy of the image, either at half alpha or covered
 * with coverColor. Three styleable attributes choose the mode: index 0 for alphaMode, 1 for
 * coverColor and 2 for useRipple. setImageResource and setImageDrawable record the new image and
 * rebuild the wrapper, keeping the current padding.
 */
package com.cyrerio.photosearchbiz.photosearch.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.kit.view.utils.PbActivityApi
import com.belnodex.edu.ei.R
import w0.b.e.l

/**
 * [PressImageView]
 * 根据点按状态，更新ImageView视觉效果
 */
open class PressImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : l(context, attrs, defStyleAttr) {

    private var coverColor = ContextCompat.getColor(PbActivityApi.getAppContext(), R.color.photosearchcore_button_pressed_cover_alpha_20)
    private var normalDrawable: Drawable? = null
    private var pressedDrawable: Drawable? = null
    private var alphaMode = false
    private var useRipple = false

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, com.cyrerio.photosearchbiz.photosearch.R.styleable.PressImageView)
            coverColor = a.getColor(1,
                    ContextCompat.getColor(PbActivityApi.getAppContext(), R.color.photosearchcore_button_pressed_cover_alpha_20))
            alphaMode = a.getBoolean(0, false)
            useRipple = a.getBoolean(2, false)
            a.recycle()
        }

        // The current drawable becomes the unpressed image that both wrappers are built from.
        normalDrawable = drawable

        when {
            useRipple ->
                applyRipple()

            else -> {
                // A second instance from the drawable's constant state; mutate() in applyStateList
                // then detaches it, so alpha or filter changes do not reach the normal image.
                pressedDrawable = drawable?.constantState?.newDrawable()
                applyStateList()
            }
        }

    }

    internal fun applyRipple() {
        normalDrawable?.let {
            val rippleDrawable = RippleDrawable(ColorStateList.valueOf(coverColor), it, null)
            // The padding is read before the drawable is swapped and reapplied afterwards, so the
            // view's padding stays as it was.
            val paddingLeft = paddingLeft
            val paddingTop = paddingTop
            val paddingRight = paddingRight
            val paddingBottom = paddingBottom
            super.setImageDrawable(rippleDrawable)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } ?: super.setImageDrawable(null)
    }

    internal fun applyStateList() {
        normalDrawable?.let {
            val stateListDrawable = StateListDrawable()
            pressedDrawable?.let { pressedDrawable ->
                when {
                    // 127 out of 255 is roughly half opacity.
                    alphaMode ->
                        pressedDrawable.mutate().alpha = 127

                    else ->
                        pressedDrawable.mutate().colorFilter = PorterDuffColorFilter(coverColor, PorterDuff.Mode.SRC_ATOP)
                }
                // StateListDrawable uses the first entry that matches, so these pressed-state
                // entries must come before the catch-all default.
                stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
                stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), pressedDrawable)
                // A negative attribute matches when the view is disabled.
                stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), pressedDrawable)
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)
            }
            // An empty state set matches any state, so it serves as the fallback to the normal
            // image.
            stateListDrawable.addState(IntArray(0), it)
            val paddingLeft = paddingLeft
            val paddingTop = paddingTop
            val paddingRight = paddingRight
            val paddingBottom = paddingBottom
            super.setImageDrawable(stateListDrawable)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } ?: super.setImageDrawable(null)
    }

    /**
     * Only the flag changes; it is applied the next time applyStateList runs, through
     * setImageResource or setImageDrawable.
     */
    fun setAlphaMode(alphaMode: Boolean) {
        this.alphaMode = alphaMode
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }

    override fun setImageResource(resId: Int) {
        // A resId of 0 means no image.
        normalDrawable = if (resId != 0) ContextCompat.getDrawable(PbActivityApi.getAppContext(), resId) else null
        when {
            useRipple ->
                applyRipple()

            else -> {
                // A separately loaded instance of the same resource serves as the pressed copy.
                pressedDrawable = if (resId != 0) ContextCompat.getDrawable(PbActivityApi.getAppContext(), resId) else null
                applyStateList()
            }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        when {
            // A coverColor of 0 skips wrapping entirely: the drawable is shown as given and
            // normalDrawable is left unchanged.
            coverColor == 0 ->
                super.setImageDrawable(drawable)

            useRipple -> {
                normalDrawable = drawable
                applyRipple()
            }

            else -> {
                normalDrawable = drawable
                pressedDrawable = drawable?.constantState?.newDrawable()
                applyStateList()
            }
        }
    }
}
