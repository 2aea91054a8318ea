/*
 * Adds a pause at each reversal of a guide animation. On each repeat the animator is paused, and
 * after user_guide_animation_pause_duration the animator in the view's tag is resumed, but only if
 * it is still started and paused. A cancelled or replaced animation therefore stays stopped.
 */
package com.ai.edu.ei.photosearch.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

import com.ai.edu.ei.photosearch.R

internal class GuideRepeatListener(private val animator: ValueAnimator, private val view: CustomCropView, private val anchor: View, startDelay: Long) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        animator.pause()
        val delay = view.readDurationResource(R.dimen.user_guide_animation_pause_duration)
        anchor.postDelayed({
            (anchor.tag as? ValueAnimator)?.takeIf{
                it.isStarted && it.isPaused
            }?.resume()

        }, delay)
    }
}
