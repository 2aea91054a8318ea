/*
 * Adds pinch zoom, drag panning, double-tap reset and a single-tap callback to the crop view.
 * Touches go to a lazily built BitmapDensityHelp, whose GestureListener calls scaleAt, translateBy
 * and resetScale and reads and writes this view's scale, isScaling and isDragging fields. Each
 * move or scale changes mImageMatrix, calls updateImageBounds, applies the matrix to the image and
 * updates the crop window.
 */
package com.fenrozo.common.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import lib.shared.core.cropper.BitmapDensityHelp;
import lib.shared.core.cropper.ImageBounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * 增加了手势操作的裁剪视图，主要功能有如下功能:
 * 1、视图移动
 * 2、双指捏合放大缩写
 *
 */
public final class GestureCropImageView extends CropImageView {
    /**
     * Only onTouchEvent reads this, and only while a bitmap is shown, so the detector is first
     * created by such a touch.
     */
    public final Lazy<BitmapDensityHelp> detector = LazyKt.lazy(new DetectorFactory(this));

    /**
     * Total pinch scale since the last reset. GestureListener.onScale keeps it between 1 and 3,
     * and resetScale, clearImage and rotateImage set it back to 1.
     */
    public float scale = 1f;

    public final ViewConfiguration viewConfiguration;

    public final int touchSlop;

    public boolean isScaling;

    public boolean isDragging;

    public Function0<Unit> singleClickListener;

    public GestureCropImageView(@NotNull Context context) {
        super(context);
        this.viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public GestureCropImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    /**
     * The total scale goes into mZoom, which translateBy divides by, but the matrix is multiplied
     * only by the step factor around the focus point.
     */
    public final void scaleAt(float usedScale, float scaleFactor, float x, float y) {
        mZoom = usedScale;
        mOffsetX = x;
        mOffsetY = y;
        mImageMatrix.postScale(scaleFactor, scaleFactor, mOffsetX, mOffsetY);
        updateImageBounds(false);
        mImageView.setImageMatrix(mImageMatrix);
        mCropOverlayView.invalidate();
        updateCropWindow(false);
    }

    public final void resetScale() {
        this.scale = 1f;
        resetImageMatrix();
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        boolean handled;
        // A disabled view returns false so the event can go to other views. An enabled one
        // consumes every event; with no bitmap shown, the event is consumed but not passed to the
        // detector.
        if (isEnabled()) {
            if (event == null) {
                return true;
            }
            if (this.getShowBitmap() != null) {
                this.getMDetector().onTouchEvent(event);
            }

            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public final void setSingleClick(@NotNull Function0<Unit> onSingleClick) {
        this.singleClickListener = onSingleClick;
    }

    // Default-argument bridge: bit 4 of mask means "force" takes its default of false.
    public static void translateBy$default(GestureCropImageView view, float moveX, float moveY, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }

        view.translateBy(moveX, moveY, force);
    }

    public final void translateBy(float moveX, float moveY, boolean force) {
        // Panning is ignored at scale 1 or below unless free translation is on, so this gate also
        // blocks the forced corrections from GestureListener.onTouchEnd.
        if (!(this.scale <= 1) || this.mFreeTranslate) {
            float zoom = this.mZoom;
            // Dividing and then multiplying by zoom gives back the requested move. When zoom is 0
            // the divisor becomes 1, but the final move is multiplied by 0, so nothing moves.
            float stepX = moveX / (zoom == (float)0 ? (float)1 : zoom);
            float stepY = moveY / (zoom == (float)0 ? 1.0F : zoom);
            // Unless forced, limit the move so the image edges do not come inside the view.
            if (!force && !this.mFreeTranslate) {
                if (stepX != (float)0) {
                    float distanceX = stepX * zoom;
                    // A move to the right is capped at the gap left of the image: with left at -30
                    // and a move of 50, the move becomes 30, so the left edge lands on 0.
                    if (distanceX > (float)0) {
                        if (ImageBounds.left(this.mImageBounds) >= 0) {
                            stepX = 0.0F;
                        } else {
                            stepX = RangesKt.coerceAtMost(distanceX, -ImageBounds.left(this.mImageBounds)) / zoom;
                        }
                    } else if ((float)this.getWidth() - ImageBounds.right(this.mImageBounds) >= 0) {
                        stepX = 0.0F;
                    } else {
                        stepX = RangesKt.coerceAtLeast(distanceX, (float)this.getWidth() - ImageBounds.right(this.mImageBounds)) / zoom;
                    }
                }

                if (stepY != (float)0) {
                    float distanceY = stepY * zoom;
                    // The vertical limit mirrors the horizontal one, using top for positive moves
                    // and the view height minus bottom for negative ones.
                    if (distanceY > (float)0) {
                        if (ImageBounds.top(this.mImageBounds) >= 0) {
                            stepY = 0.0F;
                        } else {
                            stepY = RangesKt.coerceAtMost(distanceY, -ImageBounds.top(this.mImageBounds)) / zoom;
                        }
                    } else if ((float)this.getHeight() - ImageBounds.bottom(this.mImageBounds) >= 0) {
                        stepY = 0.0F;
                    } else {
                        stepY = RangesKt.coerceAtLeast(distanceY, (float)this.getHeight() - ImageBounds.bottom(this.mImageBounds)) / zoom;
                    }
                }
            }

            float translateX = stepX * zoom;
            float translateY = stepY * zoom;
            mImageMatrix.postTranslate(translateX, translateY);
            this.mTranslateX += translateX;
            this.mTranslateY += translateY;
            this.updateImageBounds(false);
            ImageView imageView = this.mImageView;
            imageView.setImageMatrix(this.mImageMatrix);
            mCropOverlayView.invalidate();
            this.updateCropWindow(false);
        }
    }

    @Override
    public void clearImage() {
        super.clearImage();
        this.scale = 1f;
    }

    @Override
    public void rotateImage(int degrees) {
        // Pan and pinch state is zeroed before the base rotation, so the next gesture starts from
        // scale 1 with no offset.
        this.scale = 1F;
        this.mZoom = 1f;
        this.mOffsetX = 0f;
        this.mOffsetY = 0f;
        this.mTranslateX = 0f;
        this.mTranslateY = 0f;
        super.rotateImage(degrees);
    }

    private final BitmapDensityHelp getMDetector() {
        return this.detector.getValue();
    }
}
