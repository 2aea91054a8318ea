/*
 * At the end of each scan sweep this listener reverses the wave direction, resets its position and
 * pauses the animator. After the view's pause duration it resumes the view's current animator, but
 * only while that animator is still started and paused, so a cancelled or replaced one is not
 * resumed.
 */
package com.ai.edu.ei.photosearch.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

import f.c0.d.i_2

internal class ScanRepeatListener (
        private val animator: ValueAnimator,
        private val view: ScanningView
    ):AnimatorListenerAdapter() {

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation);
        view.isUp = !view.isUp
        view.currentY = -i_2.b.a()
        animator.pause()
        val delay: Long = view.mAnimationPauseDuration
        view.postDelayed({
            view.mAnimator.takeIf{
                it!=null && it.isPaused && it.isStarted
            }?.resume()
        }, delay)

    }

}
