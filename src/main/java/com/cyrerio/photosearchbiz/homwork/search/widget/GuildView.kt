/*
 * Shows a guide that slides back and forth along one axis, fades out and then hides. moveTo places
 * it, showGuide starts the motion, the fade and a delayed hide, and hide makes it invisible and
 * stops the motion.
 */
package com.cyrerio.photosearchbiz.homwork.search.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.base.lib.common.util.DensityUtil
import x.b.e.l

class GuildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): l(context, attrs, defStyleAttr) {

    /**
     * Both offsets are set in the init block from 10 dp and 5 dp. The horizontal one is also used
     * as the pivot on both axes.
     */
    private var pivotOffset = 0f
    private var verticalOffset = 0f
        init {
            pivotOffset = DensityUtil.dpToPx(context, 10f)
            verticalOffset = DensityUtil.dpToPx(context, 5f)
            pivotX = pivotOffset
            pivotY = pivotOffset
        }
    private var animator: ObjectAnimator? = null
    fun hide() {
        visibility = View.INVISIBLE
        animator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
    }

    /**
     * Places the view so that (x, y) lies 10 dp in from its left edge and 5 dp down from its top
     * edge.
     */
    fun moveTo(x: Float, y: Float) {
        translationX = x - pivotOffset
        translationY = y - verticalOffset
    }

    fun showGuide(rotation: Float, duration: Long) {
        // Cancels any previous run first. Alpha is reset because the last fade left it at 0.
        hide()
        visibility = View.VISIBLE
        alpha = 1f
        // A rotation of 0 moves the view vertically; any other value moves it horizontally.
        val p = if (rotation == 0f) "translationY" else "translationX"
        // target of the back-and-forth movement, depending on the guide's direction
        val value = when (rotation) {
            90f -> -100f + translationX
            -90f, 270f -> 100f + translationX
            else -> 100f + translationY
        }

        // Targets are pixel offsets from the current translation. The first run plus 10 reversed
        // repeats gives 11 runs of 700 ms, ending at the far point at 7700 ms, while the fade ends
        // at 7000 ms. setAutoCancel makes starting this animator cancel an earlier one on the same
        // target and property.
        animator = ObjectAnimator.ofFloat(this, p, value).apply {
            this.duration = 700L
            repeatCount = 10
            repeatMode = ObjectAnimator.REVERSE
            setAutoCancel(true)
        }.also {
            it.start()
        }
        animate().alpha(0f).setDuration(500).setStartDelay(6500).start()
        // Hides after the caller's duration, however far the motion has run by then.
        postDelayed({
            hide()
        }, duration)
    }
}
