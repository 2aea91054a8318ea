/*
 * Draws a scan strip that sweeps up and down across the view without end. onSizeChanged tiles a
 * unit drawable across the view width into one bitmap and resets the matrix. startScan runs a
 * reversing ValueAnimator whose values move the matrix, and onDraw paints the bitmap through it.
 * The mirrored flag flips on each repeat, so the strip's vertical flip changes with the direction
 * of travel. stop, also called on detach, cancels the animation and parks the strip just above the
 * top edge.
 */
package com.fenrozo.business.web.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.drawable.toBitmap

import com.belnodex.edu.ei.R

import app.common.getAppDrawable

import kotlin.jvm.JvmOverloads
import kotlin.math.ceil

class ScanCodeAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var scanImage: Bitmap? = null
    private var animator: ValueAnimator? = null
    /**
     * When false the strip is scaled by -1 (flipped); when true it is drawn upright.
     */
    private var mirrored = false
    /**
     * Cached strip height, used both as the overshoot of the animation range and as the rest
     * offset.
     */
    private var bitmapHeight = 0f
    private val matrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 动画总时长
    private var duration = 1500L

    // 动画是否停止
    private var stopped = true

    fun stop() {
        // Set first so that a start posted by startScan sees it and does nothing.
        stopped = true
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        resetMatrix(true)
    }

    private fun startAnimation() {
        //先停止动画
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        // Each start begins flipped, moving down.
        mirrored = false
        val height = height.toFloat()
        val bitmapHeight = bitmapHeight
        // The range extends one strip height past each edge. For example, with a height of 800 and
        // a strip of 40 it runs from -40 to 840, so the strip starts and ends fully outside the
        // view.
        val newAnimator = ValueAnimator.ofFloat(-bitmapHeight, height + bitmapHeight)
        // 动画更新的回调
        val animUpdateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            val top = valueAnimator.animatedValue as? Float ?: return@AnimatorUpdateListener
            matrix.setTranslate(0F, top)
            // When flipped, the bitmap covers rows [top - h, top]; when upright it covers [top,
            // top + h].
            matrix.preScale(1F, if (mirrored) 1F else -1F)
            invalidate()
        }
        // 动画重复的回调
        val animListener = object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animator: Animator) {
                // REVERSE mode turns the direction on each repeat, so the flip is toggled to
                // match.
                mirrored = !mirrored
            }
        }
        newAnimator.apply {
            duration = this@ScanCodeAnimView.duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener(animUpdateListener)
            addListener(animListener)
            start()
        }
        animator = newAnimator
    }

    // 按控件宽度平铺生成扫码动画的bitmap
    private val scanBitmap: Bitmap?
        get() {
            val drawable = R.drawable.web_img_scan_code_anim_unit.getAppDrawable()
            return drawable?.toBitmap()?.let {
                val w = width
                val cacheBitmap = Bitmap.createBitmap(w, it.height, Bitmap.Config.ARGB_8888)
                val unitBitmapWidth = it.width
                val c = Canvas(cacheBitmap)
                var left = 0
                // Rounds up so the tiles cover the whole width. For example, a width of 1080 with
                // a 100 px unit gives 11 tiles, and the last one is clipped.
                val unitCount = ceil((w.toDouble() / unitBitmapWidth.toDouble())).toInt()
                for (index in 0 until unitCount) {
                    c.drawBitmap(it, left.toFloat(), 0F, paint)
                    left += unitBitmapWidth
                }
                return cacheBitmap
            }
        }

    fun startScan() {
        stopped = false
        // Width is 0 before layout, so the start is posted. The stopped check drops it if stop was
        // called before it ran.
        if (width == 0) {
            post {
                if (stopped) return@post
                startAnimation()
            }
        } else {
            startAnimation()
        }
    }

    private fun updateScanBitmap() {
        // 更新动画需要显示的图片
        scanBitmap?.let {
            // 缓存bitmap高度
            bitmapHeight = it.height.toFloat()
            // 赋值给显示图片
            scanImage = it
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until onSizeChanged has built the strip.
        scanImage?.let {
            // 绘制代码
            canvas.drawBitmap(it, matrix, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // ui大小发生变化,重新更新动画view
        updateScanBitmap()
        // The strip is rebuilt for the new width and moved back to its rest position.
        resetMatrix(true)
    }

    private fun resetMatrix(isInvalid: Boolean) {
        matrix.reset()
        mirrored = false
        // At rest the flipped strip covers [-h, 0], just above the view.
        matrix.setTranslate(0F, -bitmapHeight)
        matrix.preScale(1F, if (mirrored) 1F else -1F)
        if (isInvalid) {
            invalidate()
        }
    }
}
