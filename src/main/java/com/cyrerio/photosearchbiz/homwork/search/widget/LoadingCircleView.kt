/*
 * Draws a loading ring: a full track circle plus an arc whose angle and length come from one
 * progress value in [0, 1]. startSweep drives that value with a looping 2-second linear animator,
 * shifted by whatever setProgress last stored, and each update redraws. onMeasure sets the stroke
 * width and onLayout the radii. releaseAnimator or detaching drops the animator, so the next
 * startSweep builds a new one.
 */
package com.cyrerio.photosearchbiz.homwork.search.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.base.lib.common.AppContextHolder
import app.base.lib.common.util.DensityUtil
import com.belnodex.edu.ei.R
import kotlin.math.min
import kotlin.math.pow

/**
 * 加载环
 */
class LoadingCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 3 dp. It is only used to inset the radius; the paint's stroke width is set in onMeasure.
     */
    var strokeWidth = DensityUtil.dp2px(AppContextHolder.instance.appContext(), 3)
    private var progress = 0F
    private var easedProgress = 0F
    var trackRadius = 0F
    var arcRadius = 0F
    private var animator: ValueAnimator? = null
    /**
     * Offset added to each animated fraction. setProgress stores it.
     */
    private var progressStep = 0F
    private var trackColor = ContextCompat.getColor(AppContextHolder.instance.appContext(), R.color.homework_button_start_alpha_20)
    private var arcColor = ContextCompat.getColor(AppContextHolder.instance.appContext(), R.color.homework_button_start)
    private val paint: Paint = Paint()


    init {
        // Turns drawing on so onDraw is called.
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The stroke is a tenth of the width, with the width capped at 40 dp. A 30 dp wide view
        // gets 3 dp; a 60 dp wide view gets 4 dp.
        paint.strokeWidth = min(measuredWidth, DensityUtil.dp2px(AppContextHolder.instance.appContext(), 40).toInt()).toFloat() / 10
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The radius leaves half a stroke plus 1.5 dp inside the smaller side. For a 100 px square
        // where 3 dp is 6 px and 1.5 dp is 3 px: 50 - 3 - 3 = 44 px.
        arcRadius = min(width, height) / 2F - strokeWidth / 2F - DensityUtil.dp2px(AppContextHolder.instance.appContext(), 1.5f)
        trackRadius = arcRadius
    }


    /**
     * Only the colours change; they appear on the next draw.
     */
    fun useWhiteTheme() {
        arcColor = ContextCompat.getColor(AppContextHolder.instance.appContext(), R.color.photosearchcore_white)
        trackColor = ContextCompat.getColor(AppContextHolder.instance.appContext(), R.color.homework_white_alpha_15)
    }


    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        val cx = width / 2F
        val cy = height / 2F
        paint.color = trackColor
        canvas.drawCircle(cx, cy, trackRadius, paint)

        paint.color = arcColor
        // ease-out: the arc's head runs ahead of its tail, so the arc grows and shrinks
        easedProgress = 1F - (1F - progress).toDouble().pow(2.0).toFloat()
        // The start angle makes two turns per cycle, beginning at the top (-90°). The sweep is
        // (eased − progress) × 720: zero at progress 0 and 1, and largest at 0.5, where eased is
        // 0.75, giving a 180° sweep starting at 270°.
        canvas.drawArc(
                cx - arcRadius,
                cy - arcRadius,
                cx + arcRadius,
                cy + arcRadius,
                progress * 720F - 90F,
                (easedProgress - progress) * 720F,
                false,
                paint
        )
    }


    fun startSweep() {
        // An existing animator is cancelled and reused, so start() runs it again from fraction 0.
        // Only when none exists is a new one built.
        if (null != animator) {
            animator?.cancel()
        }
        if (null == animator) {
            animator = ValueAnimator.ofFloat(0F, 1.0F).apply {
                duration = 2000L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()

                addUpdateListener {
                    // The fraction plus the step wraps above 1. A step of 0.3 with fraction 0.8
                    // gives 1.1, which is drawn as 0.1.
                    progress = animator?.animatedFraction ?: 0F
                    progress += progressStep

                    if (progress > 1) {
                        progress -= 1
                    }
                    invalidate()
                }
            }
        }
        animator?.start()
    }


    /**
     * Values outside [0, 1] are ignored. The value is also kept as the step, so a running sweep
     * stays shifted by it.
     */
    fun setProgress(progress: Float) {
        if (progress < 0 || progress > 1) {
            return
        }
        this@LoadingCircleView.progress = progress
        progressStep = this@LoadingCircleView.progress
        invalidate()
    }

    /**
     * The animator is dropped so it stops invalidating a detached view. A startSweep after
     * reattaching builds a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    fun releaseAnimator() {
        animator?.cancel()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }

}
