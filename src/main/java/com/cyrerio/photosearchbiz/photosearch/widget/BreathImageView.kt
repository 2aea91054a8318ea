/*
 * Image view that "breathes" by fading its alpha from fully opaque down to 0.2 and back, again and
 * again. startBreathing does nothing while an animation is running. stopBreathing cancels the
 * animation and restores full opacity. setBreathing only changes the flag that isBreathing reports
 * and leaves any animation untouched.
 */
package com.cyrerio.photosearchbiz.photosearch.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.bytedance.uikit.imageview.PressImageView

class BreathImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PressImageView(context, attrs, defStyleAttr) {
    private var animator: ObjectAnimator? = null
    private var breathing = false
    fun isBreathing(): Boolean {
        return breathing
    }

    fun stopBreathing() {
        alpha = 1f
        animator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        breathing = false
    }

    fun startBreathing() {
        if (animator != null && animator?.isRunning == true) {
            return
        }
        // Resets alpha to 1 first, so every cycle starts fully opaque.
        stopBreathing()
        // With a single target value the animator starts from the current alpha (1 after the
        // reset). One pass is therefore 1 → 0.2 in 500 ms, followed by 0.2 → 1 in reverse.
        val objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.2f)
        objectAnimator.duration = 500
        objectAnimator.repeatCount = ValueAnimator.INFINITE //不断重复
        objectAnimator.repeatMode = ValueAnimator.REVERSE //动画结束时逆序
        objectAnimator.start()
        this.animator = objectAnimator

        breathing = true
    }

    /**
     * Only the flag changes; no animation is started or stopped.
     */
    fun setBreathing(breathing: Boolean) {
        this.breathing = breathing
    }
}
