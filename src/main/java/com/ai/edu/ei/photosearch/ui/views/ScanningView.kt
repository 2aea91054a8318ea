/*
 * Draws a scanning wave: a half-height gradient band that sweeps up across the view, then down,
 * with a pause between sweeps. startScan and cancelScan post startWave and cancelWave to the
 * view's message queue. startWave builds an endless ValueAnimator whose updates move currentY and
 * invalidate, and ScanRepeatListener flips isUp and pauses at each restart. onDraw paints the band
 * only while the animator is running, building the band bitmap and its flipped copy lazily;
 * resetWave recycles them so the next draw rebuilds them.
 */
package com.ai.edu.ei.photosearch.ui.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.TypedValue
import android.view.View

import com.ai.edu.ei.photosearch.R
import com.ai.edu.ei.photosearch.util.ViewUtils
import com.ai.em.cameraphotocrop.IScanView

import f.c0.d.i_2

internal class ScanningView(context : Context?) : View(context ),IScanView {

    private var mWaveBitmap: Bitmap? = null
    private var mWaveBitmapFlip: Bitmap? = null
    internal var mAnimator: ValueAnimator? = null
    internal var isUp = true
    internal var currentY = -i_2.b.a()
    private val waveColor: Int = ViewUtils.getColor(this, R.color.scanning_wave_color)
    private var mAnimationDuration : Long = -1
    internal var mAnimationPauseDuration: Long = -1

    init {
        mAnimationDuration = readDurationResource(R.dimen.scan_wave_animation_duration)
        mAnimationPauseDuration = readDurationResource(R.dimen.scan_wave_animation_pause_duration)
    }


    /**
     * Same conversion as CustomCropView.readDurationResource: the raw float value, truncated
     * toward zero.
     */
    private fun readDurationResource(i : Int):Long {
        val value = TypedValue()
        resources.getValue(i, value, true)
        return value.float.toLong()
    }

    /**
     * Mirrors the band vertically, so the solid colour edge is at the bottom for downward sweeps.
     */
    private fun createFlipBitmap(bitmap : Bitmap): Bitmap {
        var matrix = Matrix()
        matrix.postScale(1.0f,-1.0f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The band is the view's full width and half its height, fading from waveColor at its top edge
     * to transparent at its bottom. The view must already be laid out, because Bitmap.createBitmap
     * rejects a zero width or height.
     */
    private fun createWaveBitmap(): Bitmap {
        val waveBitmap = Bitmap.createBitmap(width, height / 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(waveBitmap)
        val paint = Paint()
        paint.shader = LinearGradient(
            0.0f, 0.0f, 0.0f, waveBitmap.height.toFloat(), waveColor, Color.TRANSPARENT,
            Shader.TileMode.MIRROR
        )

        val bitmapRect =
            Rect(0, 0, waveBitmap.width, waveBitmap.height)
        canvas.drawRect(bitmapRect, paint)
        return waveBitmap
    }


    /**
     * The bitmaps are built once, at the size the view has then, and reused until resetWave clears
     * them; the flipped copy is used while isUp is false.
     */
    private fun drawWave(canvas : Canvas){
        if (mWaveBitmap == null) {
            mWaveBitmap = createWaveBitmap()
            mWaveBitmapFlip = createFlipBitmap(mWaveBitmap!!)
        }

        val bitmap = (if (isUp) mWaveBitmap else mWaveBitmapFlip)!!

        if (currentY != i_2.b.a()) {
            canvas.translate(0.0f, currentY)
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
        }

    }

    override fun cancelScan() {
        post(::cancelWave)
    }

    /**
     * Invalidating after the cancel makes the next onDraw skip the wave, since the animator is no
     * longer running.
     */
    fun cancelWave() {
        mAnimator?.cancel()
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is drawn before startWave or after cancelWave.
        if (canvas != null && mAnimator !=null && mAnimator!!.isRunning) {
            drawWave(canvas)
        }
    }


    fun pauseWave() {
        mAnimator?.pause();
    }

    /**
     * Recycles both bitmaps, drops the animator reference and restores the starting position; the
     * next draw rebuilds the bitmaps at the view's current size.
     */
    fun resetWave() {
        if(mWaveBitmap != null && !mWaveBitmap!!.isRecycled) {
            mWaveBitmap!!.recycle()
        }

        if (mWaveBitmapFlip != null && !mWaveBitmapFlip!!.isRecycled) {
            mWaveBitmapFlip!!.recycle()
        }
        mWaveBitmapFlip = null
        mWaveBitmap = null
        mAnimator = null
        currentY = -i_2.b.a()
    }

    fun resumeWave() {
        mAnimator?.resume()
    }

    override fun startScan() {
        post(::startWave)
    }

    /**
     * Each start begins at the bottom edge moving up. Any previous animator is cancelled first so
     * only one drives currentY.
     */
    fun startWave(){
        this.currentY = height.toFloat()
        this.isUp = true
        if(mAnimator != null) {
            mAnimator!!.cancel()
        }
        mAnimator =
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                duration = mAnimationDuration
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART

                addUpdateListener { animator ->
                    val progress = animator.animatedFraction
                    // Each sweep covers 1.5 times the height. Upward runs from height to
                    // -height/2, so the half-height band fully leaves the top, and downward runs
                    // from -height/2 back to height. With height 800 and progress 0.5, an upward
                    // sweep puts the band's top at 800 - 600 = 200.
                    currentY = if (isUp) {
                        height - (height * 1.5f * progress)
                    } else {
                        -height / 2 + (height * 1.5f * progress)
                    }

                    invalidate()
                }

                // The repeat listener flips isUp at each restart; RESTART mode alone would replay
                // the same direction every time.
                addListener(ScanRepeatListener(this, this@ScanningView))

            }.also {
                it.start()
            }
    }
}
