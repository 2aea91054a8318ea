/*
 * Draws two filled circles at the view's centre that grow and fade in an endless pulse.
 * onSizeChanged records the size, derives maxRadius and starts a two-second, infinitely repeating
 * ValueAnimator. Each frame sets the radii and alphas, then invalidates, and onDraw paints both
 * circles from those fields. Stopping the animation, or detaching from the window, cancels the
 * animator and drops it.
 */
package com.fenrozo.business.home

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver

import com.belnodex.edu.ei.R

import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder

class CircleAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), LifecycleObserver {

    private var viewWidth2: Int = 0
    private var viewHeight: Int = 0
    private var maxRadius: Float = 0f
    private var currentRadius: Float = 0f
    private var arcSweep: Float = 0f
    private var animator: ValueAnimator? = null
    private var color = ContextCompat.getColor(AppContextHolder.getContext(), R.color.white)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = this@CircleAnimView.color
        style = Paint.Style.FILL
    }
    private var alpha = 20
    /**
     * Holds the previous frame's alpha, so the inner circle fades one frame behind the outer one.
     */
    private var lastAlpha = 20

    fun restartProgressAnimation() {
        startProgressAnimation()
    }

    fun stopProgressAnimation() {
        animator?.let {
            it.cancel()
            it.removeAllListeners()
        }
        animator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.let {
            it.cancel()
            it.removeAllListeners()
        }
        animator = null
    }

    fun startProgressAnimation() {
        // Cancels any running animator first, so repeated calls never leave two animators writing
        // the same fields.
        animator?.apply {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        // The radius runs from 10/18 of maxRadius up to maxRadius; for a 360 px wide view, that is
        // 100 to 180. Before the first size change maxRadius is 0, so nothing visible is drawn
        // until onSizeChanged restarts the animation.
        val valueAnimator = ValueAnimator.ofFloat(maxRadius * 10 / 18f, maxRadius)
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.addUpdateListener { animation ->
            currentRadius = animation.animatedValue as Float
            if (currentRadius * 0.75 < maxRadius * 0.25) {
                arcSweep += currentRadius
            } else {
                // The inner circle's radius is three quarters of the outer one: an outer radius of
                // 100 gives 75.
                arcSweep = (currentRadius * 0.75).toFloat()
            }
            lastAlpha = alpha
            // The circle fades as it grows: radius 100 of 180 gives alpha 80, and the full radius
            // gives 0.
            alpha = 180 - (180 * currentRadius / maxRadius).toInt()
            invalidate()
        }
        valueAnimator.duration = 2000
        valueAnimator.start()
        animator = valueAnimator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = color
        paint.alpha = alpha
        canvas.drawCircle(viewWidth2 * 1f / 2, viewHeight * 1f / 2, currentRadius, paint)

        paint.alpha = lastAlpha
        canvas.drawCircle(viewWidth2 * 1f / 2, viewHeight * 1f / 2, arcSweep, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth2 = w
        viewHeight = h
        maxRadius = viewWidth2.toFloat() / 2
        // Restarting here makes the animation range follow the new width.
        startProgressAnimation()
    }
}
