/*
 * Loads images into a zoomable tile image view and chooses a display configuration from each
 * image's shape. The view keeps its own copy of the current aspect ratio, the long-image flag and
 * the pull-down style. It updates these in the overrides of a(width, height), setImageAspectRatio,
 * setPullDownToDismissStyle and a(ratio, config, calculator). setDrawable compares a new
 * drawable's ratio with the stored one to choose among a first load, an in-place swap and a
 * deferred reconfiguration. Down, up and cancel touch events are passed to an optional
 * GestureHandler before normal dispatch.
 */
package com.fenrozo.common.uistandard.imageview.preview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.ViewCompat
import app.zoom.GestureHandler
import app.zoom.NullFlipTransform
import app.zoom.NullRotationTransform
import app.zoom.NullScaleTransform
import app.zoom.ZoomTransform
import app.widget.layout.util.StatusBarUtils
import com.bytedance.common.utility.Logger
import com.ixigua.touchtileimageview.TouchTileImageView
import com.fenrozo.common.utility.context.BaseApplication
import app.gallery.thumb.i_2
import app.gallery.thumb.j_2
import k.z.a.t.f_2
import kotlin.math.abs
import com.facebook.drawee.view.DraweeHolder

open class DraweeTouchTileImageView(ctx: Context, attr: AttributeSet) : TouchTileImageView(ctx, attr) {
    private val mDraweeHolder by lazy {
        DraweeHolder<k.r.f.h.c>()
    }

    /**
     * Null until a ratio is first recorded; while null, setDrawable takes its first-load branch.
     */
    private var aspectRatio: Float? = null
    /**
     * Last size passed to a(width, height), used to skip repeated calls with the same size.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    private var touchListener: GestureHandler? = null

    /**
     * Result of isExtremeAspectRatio for the image currently configured; setErrorDrawable resets
     * it to false.
     */
    private var isLongImage = false

    private var pullDownStyle: i_2? = i_2.None

    override fun a(width: Int, height: Int) {
        // A repeated size skips both the super call and the field updates.
        if (imageWidth == width && imageHeight == height) return

        super.a(width, height)
        imageWidth = width
        imageHeight = height
        // For example, 1080 by 1920 gives 0.5625.
        aspectRatio = width.toFloat() / height
    }

    // A tall image: its height is at least three times its width.
    fun isExtremeAspectRatio(width: Int, height: Int): Boolean {
        // Integer division: 300 by 900 gives 3 and counts as tall, but 300 by 899 gives 2 and does
        // not.
        return width < height && height / width >= 3
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Only down, up and cancel reach the listener, and before super runs, so it sees them
            // even when a child consumes the event; the result still comes from super.
            when (it.action) {
                MotionEvent.ACTION_DOWN -> touchListener?.onTouchDown(it)
                MotionEvent.ACTION_UP -> touchListener?.onTouchUp(it)
                MotionEvent.ACTION_CANCEL -> touchListener?.reset()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun getDefaultDisappearFallbackAnimator(): ValueAnimator {
        // The Transition style keeps the base animator.
        if (pullDownStyle == i_2.Transition) return super.getDefaultDisappearFallbackAnimator()

        val displayRect = baseOriginDisplayRect ?: return super.getDefaultDisappearFallbackAnimator()
        val currentMatrix = currentDisplayMatrix
        val m = Matrix()
        // Scales by the reciprocal of the base rect's size around the view's centre; a 1080-wide
        // rect gives an x scale of about 0.00093, shrinking the image towards the centre.
        m.setScale(1f / displayRect.width(), 1f / displayRect.height(), width.toFloat() / 2, height.toFloat() / 2)
        return createMatrixAnimator(currentMatrix, m)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mDraweeHolder.a()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDraweeHolder.b()
    }

    fun setDrawable(drawable: Drawable) {
        // Drawables that arrive after the view has detached are logged and dropped.
        if (!ViewCompat.isAttachedToWindow(this)) {
            Logger.d("DraweeTouchTileImageView", "view has detached from window")
            return
        }

        val newRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        if (aspectRatio == null) {
            isLongImage = isExtremeAspectRatio(drawable.intrinsicWidth, drawable.intrinsicHeight)
            setConfiguration(
                if (isLongImage && drawable.intrinsicWidth * 3 > StatusBarUtils.getScreenWidth(BaseApplication.channel)) {
                    NullFlipTransform()
                } else {
                    NullRotationTransform()
                }
            )
            setImageAspectRatio(newRatio)
            a(drawable, j_2.CENTER)
        } else if (abs(newRatio - (aspectRatio ?: -1f)) < 0.01f) {
            c()
            a(drawable, j_2.CENTER)
        } else {
            // The aspect ratio changed: switch configuration and animate to the new ratio.
            a(Runnable {
                c()

                val newIsLongImage = isExtremeAspectRatio(drawable.intrinsicWidth, drawable.intrinsicHeight)

                var config: k.z.a.n.b? = null

                // If the image stays on the same side of the tall threshold, config stays null and
                // one of two shared calculators is chosen by shape.
                val calculator: k.z.a.e? = if (isLongImage == newIsLongImage) {
                    if (newIsLongImage) k.z.a.s.c.a else k.z.a.s.a.a
                } else {
                    // A change of shape also sets a new configuration; only a newly tall image
                    // gets a calculator instance.
                    val newCalculator = if (newIsLongImage) {
                        config = NullFlipTransform()
                        k.z.a.s.b()
                    } else {
                        config = if (false) NullScaleTransform() else NullRotationTransform()
                        null
                    }
                    isLongImage = newIsLongImage
                    newCalculator
                }

                // The override below records newRatio, so later comparisons use it.
                a(newRatio, config, calculator)
                a(drawable, j_2.CENTER)
            })
        }
    }

    fun setDraweeOnTouchListener(listener: GestureHandler) {
        touchListener = listener
    }

    fun setErrorDrawable(drawable: Drawable) {
        setConfiguration(ZoomTransform())
        // Goes through this class's override, so the error image's size and ratio are stored
        // unless the size is unchanged.
        a(drawable.intrinsicWidth, drawable.intrinsicHeight)
        isLongImage = false
        a(drawable)
    }

    override fun setImageAspectRatio(ratio: Float) {
        super.setImageAspectRatio(ratio)
        aspectRatio = ratio
    }

    override fun setPullDownToDismissStyle(style: i_2?) {
        super.setPullDownToDismissStyle(style)
        pullDownStyle = style
    }

    override fun a(ratio: Float, displayConfig: k.z.a.n.b?, calculator: k.z.a.e?) {
        super.a(ratio, displayConfig, calculator)
        aspectRatio = ratio
    }

    fun createMatrixAnimator(
        currentMatrix: Matrix,
        outMatrix: Matrix,
    ): ValueAnimator {
        // The endpoints are copied, so later changes to the caller's matrices do not alter the
        // animation.
        val evaluator = f_2()
        val valueAnimator = ValueAnimator.ofObject(evaluator, Matrix(currentMatrix), Matrix(outMatrix))
        // Each frame's value is copied before it is set on the view.
        valueAnimator.addUpdateListener { animation -> setImageMatrix(Matrix(animation.animatedValue as Matrix)) }
        return valueAnimator
    }

    companion object
}
