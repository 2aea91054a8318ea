/*
 * Crop view that adds an animated user guide and reports crop changes made by touch. On
 * ACTION_DOWN it saves the crop rect. On ACTION_UP it passes the current rect to the registered
 * listener when the two differ, and any touch also hides the guide. notifyCropChanged shows the
 * guide: an anchor image at the crop rect's lower-left corner, a hint below the rect and a hand
 * image beside the anchor. If setCropRect has not run yet, the request waits in pendingCropNotify.
 * Each guide image keeps its running ValueAnimator in its tag, so hiding, detaching or restarting
 * can cancel it.
 */
package com.ai.edu.ei.photosearch.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.ai.edu.ei.photosearch.R
import com.ai.edu.ei.photosearch.util.ViewUtils
import com.ai.em.cameraphotocrop.GestureCropImageView

internal class CustomCropView : GestureCropImageView {
    private var anchorView: ImageView? = null
    private var cropChangedListener: ((Rect) -> Unit)? = null
    /**
     * Set by the first setCropRect; until then notifyCropChanged only records a pending request
     * instead of showing the guide.
     */
    private var cropRectReady = false
    private var handView: ImageView? = null
    private lateinit var layoutInflater: LayoutInflater
    private var hintView: View? = null
    private var lastCropRect: Rect? = null

    /**
     * Set when notifyCropChanged ran before any crop rect existed; setCropRect consumes it once.
     */
    private var pendingCropNotify = false

    internal constructor(context: Context) : super(context) {
        layoutInflater = LayoutInflater.from(context)
        setWillNotDraw(false)
        setScanAnimView(ScanningView::class.java)
        setupPlaceholder()
        applyNormalNotice()
    }

    internal constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        layoutInflater = LayoutInflater.from(context)
        setWillNotDraw(false)
        setScanAnimView(ScanningView::class.java)
        setupPlaceholder()
        applyNormalNotice()
    }

    private fun setupPlaceholder() {
        enableScale(false)
        // Posted so the view has been laid out and width and height are real. When no drawable is
        // shown, the ShapeDrawable gives the base view an image the size of this view to crop
        // over.
        post {
            if (showDrawable == null) {
                val shapeDrawable = ShapeDrawable().apply {
                    intrinsicHeight = this@CustomCropView.height
                    intrinsicWidth = this@CustomCropView.width
                }
                setImageDrawable(shapeDrawable)
            }
        }
    }

    fun applyNormalNotice() {
        cropOverlayView.updateBorderAndCornerColor(ViewUtils.getColor(this, R.color.custom_crop_view_normal_notice))
    }

    fun applyStrongNotice() {
        cropOverlayView.updateBorderAndCornerColor(ViewUtils.getColor(this, R.color.custom_crop_view_strong_notice))
    }

    override fun onTouchEvent(event: MotionEvent?) : Boolean {
        if (anchorView != null || handView !=null) {
            hideGuideViews()
        }
        // A change is reported only at ACTION_UP, by comparing the rect then with the one saved at
        // ACTION_DOWN.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastCropRect = cropRect
            }
            MotionEvent.ACTION_UP -> {
                if (cropRect != lastCropRect && cropChangedListener !=null) {
                    cropChangedListener?.invoke(cropRect)
                }
            }
            else -> {
                lastCropRect = null
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setCropRect(rect: Rect) {
        super.setCropRect(rect)
        cropRectReady = true
        // Delivers a guide request made before the rect existed, then clears the flag so it fires
        // only once.
        if (pendingCropNotify) {
            notifyCropChanged()
            pendingCropNotify = false
        }
    }

    fun setonCropChangedOnTouchUpListener(listener: (Rect) -> Unit) {
        cropChangedListener = listener
    }

    /**
     * Reuses the given view when present: it gets new margins, is made visible and is re-added if
     * hideGuideViews removed it. The bitmap is applied only when a new ImageView is created. The
     * margins put the image's top-left corner at point.
     */
    private fun placeGuideImage(view: ImageView?, point: Point, bitmap: Bitmap): ImageView {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = point.x
        params.topMargin = point.y

        return if (view != null) {
            view.layoutParams = params
            view.visibility = View.VISIBLE
            if (view.parent == null) addView(view)
            view
        } else {
            ImageView(context).apply {
                layoutParams = params
                setImageBitmap(bitmap)
                addView(this)
            }
        }
    }

    private fun addHintView(point: Point): View {
        // Inflated with attachToRoot false so the XML layout params are kept, then placed just
        // under the crop rect's bottom edge.
        val hintView = layoutInflater.inflate(R.layout.user_guide_hint_text, this, false)
        val layoutParams = hintView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = cropRect.bottom
        addView(hintView)
        return hintView
    }

    /**
     * Reads the resource's raw float value and truncates it toward zero, so any fraction is
     * dropped; GuideRepeatListener also uses it for its pause length.
     */
    fun readDurationResource(i: Int): Long {
        val value = TypedValue()
        resources.getValue(i, value, true)
        return value.float.toLong()
    }

    /**
     * Runs an endless 0 to 1 animator that reverses at each end. At full progress the view has
     * moved right by user_guide_translation_x and up by user_guide_translation_y. Any animator
     * already in the view's tag is cancelled and replaced, so at most one drives the view, and
     * GuideRepeatListener pauses it at each reversal.
     */
    private fun startGuideAnimation(view: View, delay: Long) {
        (view.tag as? ValueAnimator)?.cancel()
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = readDurationResource(R.dimen.user_guide_animation_duration)
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val progress = animation.animatedFraction
                view.translationX = resources.getDimension(R.dimen.user_guide_translation_x) * progress
                view.translationY = -resources.getDimension(R.dimen.user_guide_translation_y) * progress
            }

            addListener(GuideRepeatListener(this, this@CustomCropView, view, delay))
            view.tag = this
            startDelay = delay
            start()
        }
    }

    /**
     * Restarts animations only for guide images still attached as children, because
     * onDetachedFromWindow cancelled them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        anchorView?.takeIf { it.parent != null }?.let {
            startGuideAnimation(it, readDurationResource(R.dimen.user_guide_animation_delay_duration))
        }
        handView?.takeIf { it.parent != null }?.let { startGuideAnimation(it, 0L) }
    }

    override fun onDetachedFromWindow() {
        (anchorView?.tag as? ValueAnimator)?.cancel()
        (handView?.tag as? ValueAnimator)?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Cancels and removes each guide view but keeps the references, so the next showGuideViews
     * reuses the anchor and hand images through placeGuideImage.
     */
    fun hideGuideViews() {
        fun cancelView(view: View?) {
            if (view != null) {
                (view.tag as? ValueAnimator)?.cancel()
                view.visibility = View.GONE
                removeView(view)
            }


        }
        cancelView(anchorView)
        cancelView(handView)
        cancelView(hintView)
    }

    private fun showGuideViews() {
        val cropRect = cropRect
        val anchorPointBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.user_guide_anchor_point)
        // Centres the anchor image on the crop rect's bottom-left corner, then shifts it by the
        // offset dimens; e.g. left 100, bitmap width 40 and offset_x 10 give x = 100 - 20 + 10 =
        // 90.
        val anchorPoint = Point(
            cropRect.left - anchorPointBitmap.width / 2 +
                    resources.getDimensionPixelSize(R.dimen.user_guide_anchor_point_offset_x),
            cropRect.bottom - anchorPointBitmap.height / 2 -
                    resources.getDimensionPixelSize(R.dimen.user_guide_anchor_point_offset_y)
        )
        anchorView = placeGuideImage(anchorView, anchorPoint, anchorPointBitmap)
        // The old hint is removed and a fresh one inflated, while the anchor and hand images are
        // reused.
        hintView?.let { removeView(it) }
        hintView = addHintView(anchorPoint)
        startGuideAnimation(anchorView!!, readDurationResource(R.dimen.user_guide_animation_delay_duration))

        val handBitmap = BitmapFactory.decodeResource(resources, R.mipmap.user_guide_hand)
        // The hand is placed relative to the anchor's top-left point: right by hand_offset_x and
        // up by hand_offset_y.
        handView = placeGuideImage(
            handView,
            Point(
                anchorPoint.x + resources.getDimensionPixelSize(R.dimen.user_guide_hand_offset_x),
                anchorPoint.y - resources.getDimensionPixelSize(R.dimen.user_guide_hand_offset_y)
            ),
            handBitmap
        )
        startGuideAnimation(handView!!,0L)

    }

    /**
     * Posting runs showGuideViews after work already queued on the view. Before the first
     * setCropRect the request is parked in pendingCropNotify instead.
     */
    fun notifyCropChanged() {
        if (cropRectReady) {
            post(::showGuideViews)
        } else {
            pendingCropNotify = true
        }
    }
}
