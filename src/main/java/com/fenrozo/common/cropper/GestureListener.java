/*
 * Turns gesture callbacks into moves and zooms on one GestureCropImageView. Scrolls pan the image
 * with edge clamping, and pinches zoom within a scale of 1 to 3 around a focus inside the image. A
 * double tap resets the scale, and a confirmed single tap runs the view's optional listener. When
 * a touch ends, forced moves pull the image back over the crop window.
 */
package com.fenrozo.common.cropper;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import lib.shared.core.cropper.BitmapDensityHelp;
import lib.shared.core.cropper.ImageBounds;
import lib.shared.core.cropper.PrivateChatStatus;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GestureListener extends BitmapDensityHelp.SimpleListener {
    public final GestureCropImageView view;

    // After a gesture ends, move the image back so it covers the crop window.
    @Override
    public void onTouchEnd() {
        super.onTouchEnd();
        CropOverlayView mCropOverlayView = view.mCropOverlayView;
        RectF cropWindowRect = mCropOverlayView.getCropWindowRect();
        float imageRight = PrivateChatStatus.Companion.isActive() ? ImageBounds.right(view.mImageBounds) : ImageBounds.right(view.mImageBounds);
        // A positive gap means the crop window's right edge lies past the image's, so the image
        // shifts right by that amount. Each later check reads mImageBounds after the previous
        // move's updateImageBounds call. None of these moves happen at scale 1 unless free
        // translation is on.
        float horizontalMoveDistance = cropWindowRect.right - imageRight;
        if (horizontalMoveDistance > (float)0) {
            view.translateBy(horizontalMoveDistance, 0.0F, true);
        }

        float distance = cropWindowRect.left - ImageBounds.left(view.mImageBounds);
        if (distance < (float)0) {
            view.translateBy(distance, 0.0F, true);
        }

        distance = cropWindowRect.bottom - ImageBounds.bottom(view.mImageBounds);
        if (distance > (float)0) {
            view.translateBy(0.0F, distance, true);
        }

        distance = cropWindowRect.top - ImageBounds.top(view.mImageBounds);
        if (distance < (float)0) {
            view.translateBy(0.0F, distance, true);
        }

        view.mCropOverlayView.refreshCropWindow();
    }

    @Override
    public boolean onDoubleTap(@NotNull MotionEvent e) {
        view.resetScale();
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(@NotNull MotionEvent e) {
        // Each new touch must pass the slop again before it drags.
        view.isDragging = false;
        return super.onDown(e);
    }

    @Override
    public boolean onScale(@NotNull ScaleGestureDetector detector) {
        float newScale = view.scale * detector.getScaleFactor();
        boolean handled;
        // A step is taken only if the new scale stays within 1 to 3 and the focus lies inside the
        // image. At scale 2.8, a factor of 1.2 gives 3.36 and is ignored, yet both branches report
        // the event handled.
        if (!(newScale < (float)1) && !(newScale > (float)3) && !(detector.getFocusX() < ImageBounds.left(view.mImageBounds)) && !(detector.getFocusX() > ImageBounds.right(view.mImageBounds)) && !(detector.getFocusY() < ImageBounds.top(view.mImageBounds)) && !(detector.getFocusY() > ImageBounds.bottom(view.mImageBounds))) {
            view.scaleAt(view.scale * detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            // This is updated after scaleAt, which already got the new total as its first
            // argument.
            view.scale *= detector.getScaleFactor();
            handled = true;
        } else {
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onScaleBegin(@NotNull ScaleGestureDetector detector) {
        // While this is set, onScroll does not pan, so a two-finger pinch does not also drag.
        view.isScaling = true;
        return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(@NotNull ScaleGestureDetector detector) {
        view.isScaling = false;
        super.onScaleEnd(detector);
    }

    @Override
    public boolean onScroll(@NotNull MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
        if (!view.isScaling) {
            float scrollDistance = (float)Math.sqrt(distanceX * distanceX + distanceY * distanceY);
            // With a touchSlop of 8, a step of 3 by 4 has length 5 and is ignored until a drag has
            // begun. Once one step reaches the slop, every later step moves the image until the
            // next onDown. Mask 4 gives force its default of false, so these moves are clamped.
            if (scrollDistance >= (float)view.touchSlop || view.isDragging) {
                view.isDragging = true;
                GestureCropImageView.translateBy$default(view, -distanceX, -distanceY, false, 4, null);
            }
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
        Function0<Unit> listener;
        boolean result;
        listener = view.singleClickListener;
        if (listener != null) {
            listener.invoke();
        }

        result = super.onSingleTapConfirmed(e);
        return result;

    }

    public GestureListener(GestureCropImageView view) {
        this.view = view;
    }
}
