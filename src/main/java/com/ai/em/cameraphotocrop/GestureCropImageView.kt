/*
 * Turns touch gestures on a crop image view into panning, pinch zoom, crop-window drags and taps.
 * Each touch goes from onTouchEvent into a lazily built CropGestureDetector. Its callback sends
 * scrolls either to the crop overlay or to scrollIfNeeded, and sends pinches to postScale. Both of
 * those update mImageMatrix, remap mImagePoints, push the matrix to the image view, redraw the
 * overlay and refresh the bounds, in that order. The flags isScaling, isDragging and inCropRect
 * are set at gesture or scale start and read during scrolls, while preScale holds the accumulated
 * zoom that reset, rotation and clearing return to 1.
 */
package com.ai.em.cameraphotocrop

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import com.ai.em.cameraphotocrop.BitmapUtils.getRectBottom
import com.ai.em.cameraphotocrop.BitmapUtils.getRectLeft
import com.ai.em.cameraphotocrop.BitmapUtils.getRectRight
import com.ai.em.cameraphotocrop.BitmapUtils.getRectTop
import kotlin.math.sqrt

class GestureCropImageView : CropImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Product of every pinch factor accepted in onScale since the last reset, where 1 means
     * unzoomed; scrollIfNeeded refuses to pan at or below 1 unless mCropMoveRestricted is set.
     */
    private var preScale = 1f
    private val configuration = ViewConfiguration.get(context)
    /**
     * Smallest single scroll step in pixels, scaled for screen density, that starts panning when
     * the touch began outside the crop window.
     */
    private val mTouchSlop = configuration.scaledTouchSlop
    private var isScaling = false
    private var isDragging = false

    private var inCropRect = false

    private var singleClick: (() -> Unit)? = null

    private val mBoundRect = Rect(0, 0, Int.MAX_VALUE, Int.MAX_VALUE)

    /**
     * Applies one incremental scale step around the focus point, while zoom records the
     * accumulated total; mImagePoints must be remapped before updateImageBounds, because the
     * bounds and every later getRect call read those points.
     */
    fun postScale(zoom: Float, scale: Float, focusX: Float, focusY: Float) {
        mZoom = zoom
        mZoomFocusX = focusX
        mZoomFocusY = focusY
        mImageMatrix.postScale(scale, scale, mZoomFocusX, mZoomFocusY)
        mapImagePointsByImageMatrix(false)
        mImageView.imageMatrix = mImageMatrix
        mCropOverlayView.invalidate()
        updateImageBounds(false)
    }

    fun reset() {
        preScale = 1f
        this.resetCropRect()
    }

    private var mEnableScale = true

    private val mDetector: CropGestureDetector by lazy {
        CropGestureDetector(context, object : CropGestureDetector.Callback() {
            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // While a pinch is in progress, scroll events are ignored, so two-finger movement
                // does not also pan the image.
                if (isScaling) {} else {
                    when {
                        inCropRect -> {
                            isDragging = true
                            // The distance values are the previous position minus the current one,
                            // so they are negated to get the finger's movement; a touch that began
                            // inside the crop window moves the window, not the image.
                            mCropOverlayView.onTouch(-distanceX, -distanceY)
                        }
                        // Panning starts once a single scroll step reaches the touch slop, and
                        // after isDragging is set, smaller steps keep panning until the next down
                        // event clears it.
                        sqrt(distanceX * distanceX + distanceY * distanceY) >= mTouchSlop || isDragging -> {
                            isDragging = true
                            scrollIfNeeded(-distanceX, -distanceY)
                        }
                        else -> {
                        }
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onGestureEnd() {
                super.onGestureEnd()
                if (inCropRect) {
                    mCropOverlayView.onActionUp()
                    inCropRect = false
                }
                // When the gesture ends, each image edge that has moved inside the crop window is
                // scrolled back to meet it. For example, crop right 900 and image right 850 gives
                // 50, which moves the image 50 pixels right. ignoreBounds skips the view-edge
                // clamp, but the early return in scrollIfNeeded still applies.
                val cropWindowRect = mCropOverlayView.cropWindowRect
                val equilibriumRight =
                    cropWindowRect.right - if (CropUtils.isCurrentVertical()) getRectRight(
                        mImagePoints
                    ) else getRectRight(
                        mImagePoints
                    )
                if (equilibriumRight > 0) {
                    scrollIfNeeded(
                        equilibriumRight,
                        0f,
                        ignoreBounds = true
                    )
                }
                // A negative value means the image's left edge lies to the right of the crop
                // window's left edge, so the image moves left by that amount; the top check below
                // works the same way.
                val equilibriumLeft = cropWindowRect.left - getRectLeft(mImagePoints)
                if (equilibriumLeft < 0) {
                    scrollIfNeeded(equilibriumLeft, 0f, ignoreBounds = true)
                }
                val equilibriumBottom = cropWindowRect.bottom - getRectBottom(mImagePoints)
                if (equilibriumBottom > 0) {
                    scrollIfNeeded(0f, equilibriumBottom, ignoreBounds = true)
                }
                val equilibriumTop = cropWindowRect.top - getRectTop(mImagePoints)
                if (equilibriumTop < 0) {
                    scrollIfNeeded(0f, equilibriumTop, ignoreBounds = true)
                }
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                isScaling = false
                super.onScaleEnd(detector)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                isScaling = true
                return super.onScaleBegin(detector)
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                if (!mEnableScale) {
                    return true
                }
                // scaleFactor is the change since the previous scale event, so multiplying gives
                // the new total. For example, preScale 1 and factor 0.9 gives 0.9, which is below
                // 1 and dropped, so accepted steps never take the image below its starting size.
                val newScale = preScale * detector.scaleFactor
                when {
                    newScale < 1 -> {
                    }
                    newScale > mMaxZoom -> {
                    }
                    // A step is also dropped when the pinch focus lies outside the image's current
                    // bounding box, so every applied zoom is centred on a point of the image.
                    detector.focusX < getRectLeft(mImagePoints) -> {
                    }
                    detector.focusX > getRectRight(mImagePoints) -> {
                    }
                    detector.focusY < getRectTop(mImagePoints) -> {
                    }
                    detector.focusY > getRectBottom(mImagePoints) -> {
                    }
                    else -> {
                        postScale(
                            preScale * detector.scaleFactor,
                            detector.scaleFactor, detector.focusX, detector.focusY
                        )
                        preScale *= detector.scaleFactor
                    }
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                reset()
                return super.onDoubleTap(e)
            }

            override fun onDown(e: MotionEvent): Boolean {
                isDragging = false
                // The result of onActionDown decides, for the whole gesture, whether scrolls drag
                // the crop window or pan the image.
                inCropRect = mCropOverlayView.onActionDown(e.x, e.y)
                return super.onDown(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                singleClick?.invoke()
                return super.onSingleTapConfirmed(e)
            }
        })
    }

    // Moves the image; unless bounds are ignored, the move is clamped so the image edges stay inside the view
    fun scrollIfNeeded(dx: Float, dy: Float, ignoreBounds: Boolean = false) {
        if (preScale <= 1f && !mCropMoveRestricted) {
            return
        }
        // When mZoom is not zero, dividing by it here and multiplying back below cancel out, so
        // scrollX is the raw pixel step; for example, dx 30 at zoom 2 gives 15, then scrollX 30.
        var distanceX = dx / if (mZoom == 0f) 1f else mZoom
        var distanceY = dy / if (mZoom == 0f) 1f else mZoom
        val invertZoom = mZoom
        if (!ignoreBounds && !mCropMoveRestricted) {
            if (distanceX != 0f) {
                val scrollX = distanceX * invertZoom
                when {
                    // A rightward move is limited so the image's left edge never passes the view's
                    // left edge: left -40 with step 100 gives 40, and a left edge at 0 or beyond
                    // allows no move. A leftward move is limited in the same way by the gap
                    // between the right edge and the view width.
                    scrollX > 0 -> distanceX = if (getRectLeft(mImagePoints) >= 0) {
                        0f
                    } else {
                        scrollX.coerceAtMost(
                            -getRectLeft(mImagePoints)
                        ) / invertZoom
                    }
                    width - getRectRight(mImagePoints) >= 0 -> distanceX = 0f
                    else -> distanceX = scrollX.coerceAtLeast(
                        width - getRectRight(
                            mImagePoints
                        )
                    ) / invertZoom
                }
            } else {
                distanceX = 0f
            }

            if (distanceY != 0f) {
                val scrollY = distanceY * invertZoom
                when {
                    // This is the same clamp applied vertically, using the top edge for downward
                    // moves and the gap to the view height for upward ones.
                    scrollY > 0 -> distanceY = if (getRectTop(mImagePoints) >= 0) {
                        0f
                    } else {
                        scrollY.coerceAtMost(
                            -getRectTop(mImagePoints)
                        ) / invertZoom
                    }
                    height - getRectBottom(mImagePoints) >= 0 -> distanceY = 0f
                    else -> {
                        distanceY = scrollY.coerceAtLeast(
                            height - getRectBottom(mImagePoints)
                        ) / invertZoom
                    }
                }
            } else {
                distanceY = 0f
            }
        }
        distanceX *= invertZoom
        distanceY *= invertZoom
        mImageMatrix.postTranslate(distanceX, distanceY)
        // The running translation is kept in mZoomOffsetX and mZoomOffsetY, which rotateImage sets
        // back to 0.
        mZoomOffsetX += distanceX
        mZoomOffsetY += distanceY
        mapImagePointsByImageMatrix(false)
        mImageView.imageMatrix = mImageMatrix
        mCropOverlayView.invalidate()
        updateImageBounds(false)
    }

    override fun clearImageInt() {
        super.clearImageInt()
        // Clearing the image also drops the accumulated zoom, so the next image starts with
        // preScale 1.
        preScale = 1f
    }

    fun enableScale(enabled: Boolean) {
        mEnableScale = enabled
        // Turning scaling off also returns the image to its unzoomed state through reset.
        if (!mEnableScale) {
            reset()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While the view is enabled, every event is consumed, even a null one; when it is
        // disabled, returning false leaves the event to other handlers.
        if (isEnabled) {
            if (event == null) {
                return true
            }
            mDetector.onTouchEvent(event)
            return true
        }
        return false
    }

    override fun rotateImage(degrees: Int) {
        // Zoom and offsets are zeroed before the base rotation runs, so the rotated image starts
        // unzoomed and unpanned.
        preScale = 1f
        mZoom = 1f
        mZoomFocusX = 0f
        mZoomFocusY = 0f
        mZoomOffsetX = 0f
        mZoomOffsetY = 0f
        super.rotateImage(degrees)
    }

    /**
     * The callback runs from onSingleTapConfirmed, and a later call replaces the earlier callback.
     */
    fun setSingleClick(onSingleClick: () -> Unit) {
        singleClick = onSingleClick
    }

    interface OnGestureLister {
        fun onTouchEvent(view: GestureCropImageView, motionEvent: MotionEvent)
    }

    private var mGestureListener: OnGestureLister? = null

    fun setOnGestureListener(gestureListener: OnGestureLister?) {
        mGestureListener = gestureListener
    }
}
