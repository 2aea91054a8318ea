/*
 * Spinner that draws a track circle and a rotating arc whose length grows and shrinks.
 * startAnimator drives progress from 0 to 1 every 2 seconds, linearly and without end, shifted by
 * progressStep and wrapped back into 0..1. onDraw turns progress into a start angle and a sweep.
 * onMeasure sets the paint's stroke width and onLayout computes both radii. useWhiteTheme only
 * swaps the two colours, which take effect on the next draw.
 */
package com.cyrerio.photosearchbiz.photosearch.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.core.lib.base.utils.DisplayUtils
import app.ui.kit.view.utils.PbActivityApi
import com.belnodex.edu.ei.R
import kotlin.math.pow

class LoadingCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0,
        defStyleRes: Int = 0
): View(context, attrs, defStyleAttrs, defStyleRes) {
    private var progress = 0.0f // 扫过角度的进度 范围0~1.0f
    private var arcFraction  = 0.0f // 扇形角度的进度 范围0~1.0f
    private var animator: ValueAnimator? = null // 动画进度控制

    private var arcRadius = 0.0f // 扇形半径
    private var circleRadius = 0.0f // 轨道半径
    /**
     * Offset that setProgress sets and that each animation frame adds to the animated fraction.
     */
    private var progressStep = 0.0f // 记录进度步长

    private val paint: Paint // 画笔
    /**
     * Used only to inset the radii in onLayout; the paint's stroke width is set separately in
     * onMeasure.
     */
    private var strokeWidth = DisplayUtils.dp2additionalDp(PbActivityApi.getAppContext(), 3f) // 画笔宽度
    private var trackColor = ContextCompat.getColor(PbActivityApi.getAppContext(), R.color.photosearchcore_button_start_alpha_20)
    private var progressColor = ContextCompat.getColor(PbActivityApi.getAppContext(), R.color.photosearchcore_button_start)

    init {
        // Ensures onDraw is called for this view.
        setWillNotDraw(false)
        paint = Paint()
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND // 把每一段圆弧改成圆角的
        paint.style = Paint.Style.STROKE // 空心
    }

    /**
     * 取消动画
     */
    fun cancelAnimator() {
        animator?.let {
            it.cancel()
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            animator = null
        }
    }

    fun useWhiteTheme() {
        progressColor = ContextCompat.getColor(PbActivityApi.getAppContext(), R.color.photosearchcore_white)
        trackColor = ContextCompat.getColor(PbActivityApi.getAppContext(), R.color.photosearchcore_white_alpha_15)
    }

    /**
     * Cancelling and clearing here stops the endless animator from running after the view leaves
     * the window. The next startAnimator builds a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.let {
            it.cancel()
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            animator = null
        }
    }

    /**
     * 启动动画
     */
    fun startAnimator() {
        // An existing animator is reused and restarted from fraction 0. A new one is built only
        // after cancelAnimator or detaching has set the field to null.
        animator?.cancel()

        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 2000
                repeatCount = android.animation.ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // Example: fraction 0.7 with step 0.5 gives 1.2, which wraps to 0.2.
                    progress = this@LoadingCircleView.animator?.animatedFraction ?: 0.0f
                    progress += progressStep
                    if (progress > 1.0f) {
                        progress -= 1.0f
                    }
                    invalidate()
                }
            }
        }
        animator?.start()
    }

    /**
     * 设置进度
     */
    fun setProgress(percent: Float) {
        // Values outside 0..1 are ignored. An accepted value also becomes the offset that later
        // frames add.
        if (percent < 0 || percent > 1) return
        progress = percent
        progressStep = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            val centerX = width / 2.0f
            val centerY = height / 2.0f

            // 绘制轨道
            paint.color = trackColor
            canvas.drawCircle(centerX, centerY, circleRadius, paint)

            // 绘制动画扇形 从-90度开始
            paint.color = progressColor
            //末尾角度快起始角度慢的缓动动画
            arcFraction = 1 - (1 - progress).toDouble().pow(2.0).toFloat()
            // The start angle makes two full turns per cycle, measured from −90° (the top).
            canvas.drawArc(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius,
                    progress * 360.0f * 2.0f - 90.0f,
                    (arcFraction - progress) * 360.0f * 2.0f, false, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 控制轨道的宽度
        paint.strokeWidth = Math.min(measuredWidth, DisplayUtils.dp2additionalDp(PbActivityApi.getAppContext(), 40f).toInt()) / 10.0f
    }

    /**
     * 当大小变化时重置半径
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The radius is half the shorter side, inset by half the stroke and an extra converted
        // 1.5. circleRadius equals it, so the arc runs along the track.
        arcRadius = Math.min(width, height) / 2.0f - strokeWidth / 2.0f - DisplayUtils.dp2additionalDp(PbActivityApi.getAppContext(), 1.5f).toInt()
        circleRadius = arcRadius
    }

}
