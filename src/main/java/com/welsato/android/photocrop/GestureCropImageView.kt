/*
 * Turns touch on a crop image view into crop gestures. While the view is enabled, events go to a
 * CropGestureDetector whose listener does the work: a drag that starts inside the crop window
 * moves the window, any other drag pans the image once past the touch slop, and a pinch zooms
 * around its focus. When the finger lifts, the image is shifted back so it covers the crop window.
 * The flags set on down and on scale begin are read by later scroll events. The accumulated zoom
 * in scaleFactor is cleared by double tap, onReset and rotateImage.
 */
package com.welsato.android.photocrop

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration

/**
 * 功能： 支持手势的ImageView
 */
class GestureCropImageView : CropImageView {

  /**
   * Set on each down from whether the touch hits the crop window and cleared on up after the
   * window is reset.
   */
  private var insideCropWindow = false
  /**
   * True between scale begin and end; scroll events are ignored meanwhile so a pinch does not also
   * pan.
   */
  private var scaling = false
  /**
   * Product of accepted pinch steps, e.g. 1.5 then a 1.2 pinch gives 1.8; onScale keeps it within
   * 1..maxScale.
   */
  private  var scaleFactor = 1f

  private val viewConfiguration = ViewConfiguration.get(context)

  private val touchSlop = viewConfiguration.scaledTouchSlop

  /**
   * Once a pan passes the slop it stays set until the next down, so later small steps still move
   * the image.
   */
  private var scrolling = false

  private var singleClickListener: (() -> Unit)? = null

  /**
   * Built on first use of mDetector, which is the first touch event.
   */
  private val detectorDelegate = lazy {
    CropGestureDetector(context, object : CropGestureDetector.GestureListener() {
      override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaling = true
        return super.onScaleBegin(detector)
      }

      override fun onScaleEnd(detector: ScaleGestureDetector) {
        scaling = false
        super.onScaleEnd(detector)
      }

      override fun onDown(e: MotionEvent): Boolean {
        scrolling = false
        insideCropWindow = cropOverlayView.isInside(e.x, e.y)
        return super.onDown(e)
      }

      override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (!scaling) {
          if (insideCropWindow) {
            //移动选区框
            scrolling = true
            // Scroll distances are previous minus current position, so they are negated to follow
            // the finger.
            cropOverlayView.moveCropWindow(-distanceX, -distanceY)
          } else {
            // Compares a single step against the slop, not the total drag: steps of 3 and 4 give
            // 5, which pans only if touchSlop is 5 or less.
            val dist = Math.sqrt((distanceX * distanceX + distanceY * distanceY).toDouble()).toFloat()
            if (dist >= touchSlop || scrolling) {
              scrolling = true
              translateImage(-distanceX, -distanceY, false)
            }
          }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
      }


      override fun onScale(detector: ScaleGestureDetector): Boolean {
        val bitmapRectF = imageBounds
        val factor = scaleFactor * detector.scaleFactor
        // A step that would leave 1..maxScale is dropped; returning true makes the detector
        // consume it rather than build up a larger change.
        if (factor < 1f || factor > maxScale) {
          return true
        }

        if (detector.focusX < CropBounds.left(bitmapRectF)
            || detector.focusX > CropBounds.right(bitmapRectF)
            || detector.focusY < CropBounds.top(bitmapRectF)
            || detector.focusY > CropBounds.bottom(bitmapRectF)) {
          //out of bounds
        } else {
          // Passes both the new total and the step; the matrix is post-scaled by the step only,
          // since it already holds the earlier zoom.
          scaleAroundFocus(scaleFactor * detector.scaleFactor,
              detector.scaleFactor, detector.focusX, detector.focusY)
          scaleFactor *= detector.scaleFactor
        }
        return true

      }

      override fun onUp() {
        super.onUp()
        val bitmapRectF = imageBounds

        if (insideCropWindow) {
          cropOverlayView.resetCropWindow()
          insideCropWindow = false
        }

        cropOverlayView.cropWindowRect.let {

          //right
          val compareRight = if (CropCompat.Rtl.isRtl()) CropBounds.right(bitmapRectF) else CropBounds.right(bitmapRectF)
          // With the window right edge at 500 and the image right edge at 480, the bias is 20 and
          // the image moves 20 px right to meet it.
          val rightBias = it.right - compareRight
          if (rightBias > 0) {
            translateImage(rightBias, 0f, true)
          }
          //left
          val leftBias = it.left - CropBounds.left(bitmapRectF)
          if (leftBias < 0) {
            translateImage(leftBias, 0f, true)
          }
          //bottom
          val bottomBias = it.bottom - CropBounds.bottom(bitmapRectF)
          if (bottomBias > 0) {
            translateImage(0f, bottomBias, true)
          }
          //top
          val topBias = it.top - CropBounds.top(bitmapRectF)
          if (topBias < 0) {
            translateImage(0f, topBias, true)
          }
        }
      }

      override fun onDoubleTap(e: MotionEvent): Boolean {
        resetZoom()
        return super.onDoubleTap(e)
      }

      override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        singleClickListener?.invoke()
        return super.onSingleTapConfirmed(e)
      }
    })
  }

  private val mDetector: CropGestureDetector by detectorDelegate

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  /**
   * While enabled every event is consumed, even null; when disabled, false lets the touch go to
   * other views.
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    return if (isEnabled) {
      if (event == null) {
        return true
      }
      mDetector.onTouchEvent(event);
      true
    } else
      false
  }

  fun setSingleClick(onSingleClick: () -> Unit) {
    singleClickListener = onSingleClick
  }

  /**
   * 双击 重置大小
   */
  private fun resetZoom() {
    scaleFactor = 1f
    centerImage()
  }

  /**
   * Stores scale and pivot in the base fields, then syncs the image view, redraws the overlay and
   * notifies listeners.
   */
  private fun scaleAroundFocus(scale: Float, factor: Float, pivotX: Float, pivotY: Float) {
    this.currentScale = scale
    this.focusX = pivotX
    this.focusY = pivotY
    matrix.postScale(factor, factor, focusX, focusY)
    updateImageMatrix(false)
    imageView.imageMatrix = matrix
    cropOverlayView.invalidate()
    notifyMatrixChanged(false)
  }

  /**
   * 平移图片
   */
  private fun translateImage(dx: Float, dy: Float, force: Boolean) {
    // No panning at or below base zoom unless bounds are off.
    if (scaleFactor <= 1 && !disableBounds) return
    // A zero scale is treated as 1 to avoid dividing by zero.
    val moveX = dx / if (currentScale == 0f) 1f else currentScale
    val moveY = dy / if (currentScale == 0f) 1f else currentScale
    var bx = 0f
    var by = 0f
    if (force || disableBounds) {
      bx = moveX
      by = moveY
    } else {
      if (moveX != 0f) {
        bx = moveX * currentScale
        if (bx > 0) {
          // At scale 2 with dx 10 and the left edge at -6: bx is 10, capped to 6, stored as 3,
          // then translated by 6 so the left edge lands on 0.
          bx = if (CropBounds.left(imageBounds) >= 0) 0f else bx.coerceAtMost(-CropBounds.left(imageBounds)) / currentScale
        } else {
          // Moving left stops the right edge at the view width: with width 1000, right edge 1004
          // and dx -10, the move is held to -4.
          bx = if (width - CropBounds.right(imageBounds) >= 0) 0f else bx.coerceAtLeast(width - CropBounds.right(imageBounds)) / currentScale
        }
      }
      if (moveY != 0f) {
        by = moveY * currentScale
        if (by > 0) {
          by = if (CropBounds.top(imageBounds) >= 0) 0f else by.coerceAtMost(-CropBounds.top(imageBounds)) / currentScale
        } else {
          by = if (height - CropBounds.bottom(imageBounds) >= 0) 0f else by.coerceAtLeast(height - CropBounds.bottom(imageBounds)) / currentScale
        }
      }

    }
    // translateX and translateY add up the total pan in pixels.
    matrix.postTranslate(bx * currentScale, by * currentScale)
    translateX += bx * currentScale

    translateY += by * currentScale
    updateImageMatrix(false)

    imageView.imageMatrix = matrix
    cropOverlayView.invalidate()
    notifyMatrixChanged(false)
  }


  override fun onReset() {
    super.onReset()
    scaleFactor = 1f
  }

  /**
   * Clears pan, zoom and pivot before the base rotates, so rotation starts from an untransformed
   * image.
   */
  override fun rotateImage(rotation: Int) {
    translateX = 0f
    translateY = 0f
    scaleFactor = 1f
    currentScale = 1f
    focusX = 0f
    focusY = 0f
    super.rotateImage(rotation)
  }
}
