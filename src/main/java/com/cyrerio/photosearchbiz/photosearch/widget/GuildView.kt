/*
 * Guide view that moves back and forth along one axis, fades out, and is hidden after a
 * caller-given delay. setOffset positions the view relative to its stored pivot offsets of 10 dp
 * and 5 dp. playAnimation first hides the view and cancels the stored animator, then shows it at
 * full opacity and starts a movement animator and a fade animator. It also posts a stopAnimation
 * call after delayMs.
 */
package com.cyrerio.photosearchbiz.photosearch.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import app.core.lib.base.utils.DisplayUtils
import app.ui.kit.view.utils.PbActivityApi
import w0.b.e.l

class GuildView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : l(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null
    private var pivotX = 0f
    private var pivotY = 0f
    init {
        pivotX = DisplayUtils.dp2px(this.context, 10f)
        pivotY = DisplayUtils.dp2px(this.context, 5f)
        setPivotX(pivotX)
        setPivotY(pivotX)
    }
    fun stopAnimation() {
        PbActivityApi.hideView(this)
        animator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
    }

    /**
     * Subtracting the pivot offsets places the view so that its point (pivotX, pivotY) lands on
     * (px, py).
     */
    internal fun setOffset(px: Float, py: Float) {
        this.setTranslationX(px - pivotX)
        this.setTranslationY(py - pivotY)
    }

    fun playAnimation(direction: Float, delayMs: Long) {
        // Hides the view and cancels the stored animator before the new run; the view is shown
        // again on the next line.
        stopAnimation()
        PbActivityApi.showView(this)
        alpha = 1f

        // Direction 0 moves translationY down by 100; 90 moves translationX left by 100; 270 or
        // -90 moves it right by 100. Every target is measured from the current translation.
        val objectAnimator = ObjectAnimator.ofFloat(
                this,
                if (direction == 0f) "translationY" else "translationX",
                when (direction){
                    90f -> this@GuildView.translationX + (-100f)
                    270f, -90f -> this@GuildView.translationX + 100f
                    else -> this@GuildView.translationY + 100f
                })
        objectAnimator.duration = 700
        // Ten repeats in REVERSE mode give 11 passes of 700 ms, about 7700 ms of back-and-forth
        // motion.
        objectAnimator.repeatCount = 10
        objectAnimator.repeatMode = ValueAnimator.REVERSE //动画结束时逆序
        objectAnimator.start()
        animator = objectAnimator

        val alphaAnimator = ObjectAnimator.ofFloat(
                this,
                "alpha", 0f)
        alphaAnimator.duration = 700
        // The fade starts 6300 ms in and ends at 7000 ms, so the view becomes transparent before
        // the motion finishes.
        alphaAnimator.startDelay = 6300
        alphaAnimator.start()
        // From here on, the field refers to the fade animator.
        animator = alphaAnimator

        // stopAnimation runs after delayMs no matter how long the animations last.
        postDelayed({
            stopAnimation()
        }, delayMs)
    }
}
