/*
 * Runs a looping fade on the image: startBreathing takes alpha from 1 to 0 and back every 300 ms,
 * and reset stops the loop and restores full opacity.
 */
package com.cyrerio.photosearchbiz.homwork.search.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import com.bytedance.uikit.imageview.PressImageView

class BreathImageView : PressImageView {
    private var animator: android.animation.ObjectAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Listeners are removed before cancel so nothing reacts to the cancellation. The animator
     * stays in the field, so a later startBreathing still sees it.
     */
    fun reset() {
        alpha = 1f
        animator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
    }

    /**
     * A call while the loop is running does nothing. Otherwise reset puts alpha at 1, which
     * ofFloat with a single target takes as the start value, so each cycle runs 1 → 0 → 1.
     */
    fun startBreathing() {
        if (animator?.isRunning == true) {
            return
        }
        reset()
        animator = ObjectAnimator.ofFloat(this, "alpha", 0f).apply {
            duration = 300L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also {
            it.start()
        }
    }
}
