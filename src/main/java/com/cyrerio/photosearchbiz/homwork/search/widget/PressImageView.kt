/*
 * An image view that shows a pressed look by wrapping each image it is given. Construction and
 * each setImageDrawable or setImageResource call store the plain image as baseDrawable and rebuild
 * the displayed drawable. The result is either a ripple over it, or a state list whose pressed,
 * focused, disabled and selected states show a tinted or half-transparent copy. Flags read from
 * attributes at construction choose between the two.
 */
package com.cyrerio.photosearchbiz.homwork.search.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.base.lib.common.AppContextHolder
import com.belnodex.edu.ei.R
import x.b.e.l

open class PressImageView : l {

    /**
     * Tint colour for the pressed look. A value of 0 makes setImageDrawable skip wrapping.
     */
    private var pressedColor = ContextCompat.getColor(AppContextHolder.instance.appContext(), R.color.homework_button_pressed_cover_alpha_20)
    private var alphaMode = false
    private var useRipple = false
    /**
     * The plain image last given; both wrapping paths build from it.
     */
    private var baseDrawable: Drawable? = null
    /**
     * A separate instance used for the non-default states, so mutating it leaves the base image
     * untouched.
     */
    private var tintedDrawable: Drawable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.apply {
            // Styleable indices: 0 is alphaMode, 1 is pressedColor (defaulting to the resource
            // colour) and 2 is useRipple.
            val arr = context.obtainStyledAttributes(this, com.cyrerio.photosearchbiz.homwork.R.styleable.PressImageView)
            pressedColor = arr.getColor(1, ContextCompat.getColor(AppContextHolder.instance.appContext(), R.color.homework_button_pressed_cover_alpha_20))
            alphaMode = arr.getBoolean(0, false)
            useRipple = arr.getBoolean(2, false)
            arr.recycle()
        }

        // Wraps the drawable the view holds once the superclass constructor returns.
        baseDrawable = drawable
        if (useRipple) {
            applyRipple()
        } else {
            // newDrawable returns a second object sharing the constant state. The mutate call in
            // applyStateList then separates it, so the tint does not spill onto the base.
            tintedDrawable = baseDrawable?.constantState?.newDrawable()
            applyStateList()
        }
    }

    /**
     * Only stores the flag; it takes effect the next time an image is set.
     */
    fun setAlphaMode(alphaMode: Boolean) {
        this.alphaMode = alphaMode
    }


    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }


    override fun setImageDrawable(drawable: Drawable?) {
        // With a colour of 0 the drawable passes straight through and baseDrawable is not updated.
        // The field also holds 0 during superclass construction, before property initializers run.
        if (pressedColor == 0) {
            super.setImageDrawable(drawable)
            return
        }
        if (useRipple) {
            baseDrawable = drawable
            applyRipple()
        } else {
            baseDrawable = drawable
            tintedDrawable = baseDrawable?.constantState?.newDrawable()
            applyStateList()
        }
    }

    override fun setImageResource(resId: Int) {
        // Resource 0 clears the image. Two separate getDrawable calls give the base and tinted
        // images distinct objects.
        baseDrawable = if (resId != 0) ContextCompat.getDrawable(AppContextHolder.instance.appContext(), resId) else null
        if (useRipple) {
            applyRipple()
        } else {
            tintedDrawable = if (resId != 0) ContextCompat.getDrawable(AppContextHolder.instance.appContext(), resId) else null
            applyStateList()
        }

    }

    private fun applyRipple() {
        // With no image, the view's drawable is cleared and nothing is wrapped.
        baseDrawable ?: return super.setImageDrawable(null)
        // A ripple in pressedColor over the base image, with no mask layer.
        val mask = RippleDrawable(ColorStateList.valueOf(pressedColor), baseDrawable, null)
        // Padding is captured before the swap and reapplied afterwards, so it ends with the same
        // values.
        val l = paddingLeft
        val t = paddingTop
        val r = paddingRight
        val b = paddingBottom
        super.setImageDrawable(mask)
        setPadding(l, t, r, b)
    }

    private fun applyStateList() {
        baseDrawable ?: return super.setImageDrawable(null)
        val stateList = StateListDrawable()
        tintedDrawable?.apply {
            // Alpha 127 is about half of 255. Otherwise SRC_ATOP paints pressedColor over the
            // copy's opaque pixels, keeping its shape.
            if (alphaMode) {
                mutate().alpha = 127
            } else {
                mutate().colorFilter = PorterDuffColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP)
            }
            // All four states share the single tinted instance.
            stateList.addState(intArrayOf(android.R.attr.state_pressed), this)
            stateList.addState(intArrayOf(android.R.attr.state_focused), this)
            stateList.addState(intArrayOf(-android.R.attr.state_enabled), this)
            stateList.addState(intArrayOf(android.R.attr.state_selected), this)
        }
        // The empty state set matches every state, and StateListDrawable uses the first match, so
        // this entry must come last.
        stateList.addState(intArrayOf(), baseDrawable)

        val l = paddingLeft
        val t = paddingTop
        val r = paddingRight
        val b = paddingBottom
        super.setImageDrawable(stateList)
        setPadding(l, t, r, b)
    }

}
