/*
 * Pulses a view by scaling it from 1 to 1.18 and back on both axes together, looping without end.
 * The constructor builds one animator per axis, groups them in an AnimatorSet and registers a
 * lifecycle observer. The set starts on ON_CREATE, pauses and resumes with the owner, and on
 * ON_DESTROY the observer removes itself and ends the set.
 */
package com.belnodex.edu.ei.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

// Keeps the photo button pulsing, following the owner's lifecycle
class HomeAnimator(private val lifecycleOwner: LifecycleOwner, private val photoBtn: View) {

    private val interpolator = LinearInterpolator()

    private val animatorSet: AnimatorSet

    init {
        // Both animators run 1 → 1.18 → 1 over 1400 ms with a linear interpolator, so the view
        // reaches its peak size at 700 ms. The update listener also writes each frame's value to
        // the view.
        val animatorX = ObjectAnimator.ofFloat(photoBtn, "scaleX", 1f, 1.18f, 1f).run {
            addUpdateListener {
                photoBtn.scaleX = it.animatedValue as Float
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = this@HomeAnimator.interpolator
            setDuration(DURATION_ANIM)
            this
        }
        val animatorY = ObjectAnimator.ofFloat(photoBtn, "scaleY", 1f, 1.18f, 1f).run {
            addUpdateListener {
                photoBtn.scaleY = it.animatedValue as Float
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = this@HomeAnimator.interpolator
            setDuration(DURATION_ANIM)
            this
        }
        animatorSet = AnimatorSet().apply {
            playTogether(animatorX, animatorY)
        }
        // A newly added lifecycle observer receives the events up to the owner's current state, so
        // onCreate still runs and starts the set when the owner is already created or resumed.
        lifecycleOwner.lifecycle.addObserver(object: LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                animatorSet.start()
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                lifecycleOwner.lifecycle.removeObserver(this)
                animatorSet.end()
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // Only a running set is paused, and on resume only a paused set is resumed, so a
                // set that has been ended is not started again.
                if (animatorSet.isRunning) {
                    animatorSet.pause()
                }
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (animatorSet.isPaused) {
                    animatorSet.resume()
                }
            }
        })
    }

    companion object {
        /**
         * Length of one grow-and-shrink cycle in milliseconds, shared by both axes so they stay in
         * step.
         */
        private const val DURATION_ANIM = 1400L
    }
}
