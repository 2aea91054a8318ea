/*
 * Adds touch gestures to CropImageView: pinch zoom, one-finger panning, a double tap that resets
 * zoom and a single-tap callback. Touch events go to a lazily built CropGestureDetector, whose
 * listener reaches back into this view through its factory and calls scaleAround or moveBy. Both
 * update mImageMatrix, remap mImagePoints and refresh the crop overlay. scaleFactor, scaling and
 * scrolling are state shared between the listener callbacks and moveBy. When a gesture ends, the
 * image is shifted to close any gap between its edges and the crop window.
 */
package com.bytedance.cropper;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.gesture.CropGestureDetector;
import app.core.gesture.CropLayoutDirection;
import app.core.gesture.ImageBounds;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class GestureCropImageView extends CropImageView {

    /**
     * Built on the first getValue, which onTouchEvent reaches only once a bitmap is showing.
     */
    public final Lazy<CropGestureDetector> detector = LazyKt.lazy(new DetectorFactory(this));

    /**
     * Current scale factor
     */
    public float scaleFactor = 1.0f;

    /**
     * Is Scaling now
     */
    public boolean scaling;

    /**
     * Is scrolling now
     */
    public boolean scrolling;

    public GestureCropImageView(@NotNull Context context) {
        super(context);
    }

    public GestureCropImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * view's context here. touchSlop is read once and used by onScroll to ignore jitter.
     */
    public final ViewConfiguration touchConfiguration = ViewConfiguration.get(getContext());

    public final int touchSlop = touchConfiguration.getScaledTouchSlop();

    /**
     * Stays null until setSingleClick is called; onSingleTapConfirmed checks for null before
     * invoking it.
     */
    public Function0<Unit> singleClickListener;

    /**
     * addCropRectListener keeps this free of duplicates by checking contains, which compares with
     * equals.
     */
    public final List<Function1<? super Rect, Unit>> cropRectListeners = new ArrayList<>();

    /**
     * In this class only setInitCropRect sets this, and nothing here clears it.
     */
    public boolean cropRectInitialized;

    public final void setInitCropRect(@NotNull Rect rect) {
        super.setCropRect(rect);
        this.cropRectInitialized = true;
        // Notify a snapshot of the listeners
        ArrayList<Function1<? super Rect, Unit>> listeners = new ArrayList<>();
        // Iterating a copy means a listener that adds or clears listeners during its callback
        // cannot break the loop with a ConcurrentModificationException, and listeners added during
        // the loop are not called this round.
        listeners.addAll(this.cropRectListeners);
        Iterator<Function1<? super Rect, Unit>> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            Function1<? super Rect, Unit> listener = iterator.next();
            listener.invoke(rect);
        }

    }

    public final boolean isCropRectInitialized() {
        return this.cropRectInitialized;
    }

    public final void setSingleClick(@NotNull Function0<Unit> onSingleClick) {
        this.singleClickListener = onSingleClick;
    }

    public final void addCropRectListener(@NotNull Function1<? super Rect, Unit> listener) {
        if (!this.cropRectListeners.contains(listener)) {
            this.cropRectListeners.add(listener);
        }

    }

    public final void clearCropRectListeners() {
        this.cropRectListeners.clear();
    }

    private final CropGestureDetector getMDetector() {
        return this.detector.getValue();
    }

    @Override
    public void resetImage() {
        super.resetImage();
        // Cleared after super.resetImage so the limits in onScale start again from 1x.
        this.scaleFactor = 1.0f;
    }

    public final void resetZoom() {
        this.scaleFactor = 1.0f;
        resetImageMatrix();
    }

    @Override
    public void updateImage(int event) {
        // All zoom state is zeroed before super.updateImage runs, so no pivot, pan offset or pinch
        // scale carries over to the new image.
        this.scaleFactor = 1.0f;
        this.mZoom = 1.0f;
        this.mZoomPivotX = 0.0f;
        this.mZoomPivotY = 0.0f;
        this.mZoomOffsetX = 0.0f;
        this.mZoomOffsetY = 0.0F;
        super.updateImage(event);
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        // While the view is enabled, every event is consumed, including null and events that
        // arrive before a bitmap is shown. A disabled view reports the event as unhandled.
        if (this.isEnabled()) {
            if (event == null)
                return true;
            if (this.getShowBitmap() != null) this.getMDetector().onTouchEvent(event);
            return true;
        }
        return false;
    }

    /**
     * The Function0 that LazyKt.lazy runs once, on first access; it gives the listener a way back
     * to the view through this factory.
     */
    public static final class DetectorFactory extends Lambda<CropGestureDetector> implements Function0<CropGestureDetector> {

        public final GestureCropImageView view;

        @Override
        @NotNull
        public final CropGestureDetector invoke() {
            Context context = this.view.getContext();
            GestureListener listener = new GestureListener(this);
            return new CropGestureDetector(context, listener);
        }

        public DetectorFactory(GestureCropImageView view) {
            super(0);
            this.view = view;
        }

        public static final class GestureListener extends CropGestureDetector.SimpleListener {

            public final DetectorFactory factory;

            //限制边界，缩放完不能超过裁剪框的边界
            @Override
            public void onGestureEnd() {
                // Four independent checks compare the crop window edges with the mapped image
                // bounds. Each moveBy passes ignoreBounds=true, so the view-edge clamp cannot cut
                // the correction short. Each call also remaps mImagePoints, so later checks see
                // the earlier moves. moveBy still does nothing at scaleFactor <= 1 unless
                // defineMode is set.
                super.onGestureEnd();
                CropOverlayView overlayView = this.factory.view.mCropOverlayView;
                RectF rect = overlayView.getCropWindowRect();
                float deltaRight = rect.right -            //裁剪框的右边界在屏幕上的位置
                        (CropLayoutDirection.Companion.isRtl() ? ImageBounds.getRight(this.factory.view.mImagePoints) :
                                ImageBounds.getRight(this.factory.view.mImagePoints));
                // Example: a crop right edge of 900 and an image right edge of 850 give deltaRight
                // 50, so the image moves 50 px right and the two edges meet.
                if (deltaRight > (float) 0) {              //图片在裁剪框右边有空余，弹回
                    this.factory.view.moveBy(deltaRight, 0.0F,
                            true);
                }
                float deltaLeft = rect.left - ImageBounds.getLeft(this.factory.view.mImagePoints);  //裁剪框的左边界到图片左边界的距离
                // A negative value means the image's left edge lies inside the crop window. For
                // example, a crop left of 100 and an image left of 140 move the image 40 px left.
                if (deltaLeft < (float) 0) {
                    this.factory.view.moveBy(
                            deltaLeft,
                            0.0F,
                            true);
                }
                // The vertical checks follow the same rule: a positive deltaBottom moves the image
                // down, and a negative deltaTop moves it up.
                float deltaBottom = rect.bottom - ImageBounds.getBottom(this.factory.view.mImagePoints);
                if (deltaBottom > (float) 0) {
                    this.factory.view.moveBy(
                            0.0F,
                            deltaBottom,
                            true);
                }
                float deltaTop = rect.top - ImageBounds.getTop(this.factory.view.mImagePoints);
                if (deltaTop < (float) 0) {
                    this.factory.view.moveBy(
                            0.0F, deltaTop, true);
                }
                this.factory.view.mCropOverlayView.refreshCropWindow();
            }

            @Override
            public boolean onDoubleTap(@NotNull MotionEvent e) {
                this.factory.view.resetZoom();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDown(@NotNull MotionEvent e) {
                // Cleared on every touch-down, so each gesture must pass touchSlop again before it
                // pans.
                this.factory.view.scrolling = false;
                return super.onDown(e);
            }

            /**
             * newFactor is the total zoom the step would produce. A step outside 1..3 is dropped
             * rather than clamped: with scaleFactor 2.8 and a step of 1.2, the total is 3.36, so
             * nothing changes. Returning true tells ScaleGestureDetector the event was consumed,
             * so the next step is measured from the current span.
             */
            @Override
            public boolean onScale(@NotNull ScaleGestureDetector detector) {
                //缩放的边界处理
                float newFactor = this.factory.view.scaleFactor * detector.getScaleFactor();
                //最小缩放到1， 最大不超过3
                if (newFactor < (float) 1 || newFactor > (float) 3) {
                    return true;
                }
                // A pinch whose focus lies outside the mapped image bounds is ignored, so scaling
                // pivots only on points inside the image.
                if (detector.getFocusX() < ImageBounds.getLeft(this.factory.view.mImagePoints) ||
                        detector.getFocusX() > ImageBounds.getRight(this.factory.view.mImagePoints) ||
                        detector.getFocusY() < ImageBounds.getTop(this.factory.view.mImagePoints) ||
                        detector.getFocusY() > ImageBounds.getBottom(this.factory.view.mImagePoints)) {
                    return true;
                }
                // Passes the new total as scale and the per-event step as delta.
                this.factory.view.scaleAround(
                        this.factory.view.scaleFactor * detector.getScaleFactor(),
                        detector.getScaleFactor(),
                        detector.getFocusX(),
                        detector.getFocusY()
                );
                this.factory.view.scaleFactor *= detector.getScaleFactor();
                return true;
            }

            /**
             * While scaling is true, onScroll is blocked for the whole pinch, so a two-finger
             * gesture does not also pan.
             */
            @Override
            public boolean onScaleBegin(@NotNull ScaleGestureDetector detector) {
                this.factory.view.scaling = true;
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(@NotNull ScaleGestureDetector detector) {
                this.factory.view.scaling = false;
                super.onScaleEnd(detector);
            }

            //滑动的边界处理
            @Override
            public boolean onScroll(
                    @NotNull MotionEvent e1,
                    @NotNull MotionEvent e2,
                    float distanceX,
                    float distanceY) {
                if (!this.factory.view.scaling) {
                    //防误触
                    float distance = (float) Math.sqrt((distanceX * distanceX + distanceY * distanceY));
                    // The distance is checked per event, not summed. With distanceX 3 and
                    // distanceY 4 the distance is 5, which is ignored at a slop of 8. Once one
                    // event passes, scrolling stays true until the next onDown, and small steps
                    // are then followed.
                    if (distance >= (float) this.factory.view.touchSlop || this.factory.view.scrolling) {
                        this.factory.view.scrolling = true;//     防抖动
                        // The distances are negated so the image follows the finger; the
                        // default-argument path keeps the bounds clamp on.
                        GestureCropImageView.moveBy$default(this.factory.view, -distanceX, -distanceY,
                                false, 4, null);
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            /**
             * The listener is invoked if set; with none, the tap does nothing beyond the default
             * handling.
             */
            @Override
            public boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
                Function0<Unit> onSingle = this.factory.view.singleClickListener;
                if (onSingle != null) {
                    onSingle.invoke();
                }
                return super.onSingleTapConfirmed(e);
            }

            public GestureListener(DetectorFactory factory) {
                super();
                this.factory = factory;
            }
        }
    }

    /**
     * Scales the image by the given multiplier around (aX, aY)
     */
    public final void scaleAround(
            float scale,
            float delta,
            float aX,
            float aY) {
        // mZoom holds the absolute scale that moveBy divides by. The matrix is post-multiplied
        // only by delta because it already holds the earlier scale.
        mZoom = scale;
        mZoomPivotX = aX;
        mZoomPivotY = aY;
        mImageMatrix.postScale(delta, delta, mZoomPivotX, mZoomPivotY);
        // Remapping after every matrix change keeps the ImageBounds reads in onScale, moveBy and
        // onGestureEnd in step with the drawn image.
        mapImagePoints(false);
        ImageView imageView = mImageView;
        imageView.setImageMatrix(mImageMatrix);
        mCropOverlayView.invalidate();
        updateCropWindow(false);
    }

    //移动
    public final void moveBy(float dx, float dy, boolean ignoreBounds) {
        // Panning is disabled at base zoom unless defineMode is set.
        if (scaleFactor <= 1 && !defineMode) return;
        // The step is divided by mZoom (1 if mZoom is zero) and multiplied back by sFactor below.
        // So with a nonzero mZoom the translation equals dx and dy.
        float ddx = dx / (mZoom == 0.0F ? 1.0F : mZoom);
        float ddy = dy / (mZoom == 0.0F ? 1.0F : mZoom);
        float sFactor = mZoom;
        // The clamp works against the view's own edges, 0 to getWidth or getHeight, not the crop
        // window; onGestureEnd handles the crop window.
        if (!ignoreBounds && !defineMode) {
            if (ddx != 0.0f) {
                float translateX = ddx * sFactor;
                if (translateX > (float) 0) {
                    // When moving right, nothing moves if the left edge is already at or right of
                    // 0. Otherwise the move is capped at -left: a left edge of -120 and a 200 px
                    // move give 120.
                    if (ImageBounds.getLeft(mImagePoints) >= (float) 0) {
                        ddx = 0;
                    } else {
                        float IMathTransX = RangesKt.coerceAtMost(translateX, -ImageBounds.getLeft(mImagePoints));
                        ddx = IMathTransX / sFactor;
                    }
                } else {
                    // When moving left, the move is capped so the right edge stops at getWidth.
                    // With a width of 1080 and a right edge of 1300, a -300 move becomes -220.
                    if ((float) getWidth() - ImageBounds.getRight(mImagePoints) >= (float) 0) {
                        ddx = 0.0F;
                    } else {
                        float IMathTransX = RangesKt.coerceAtLeast(translateX, (float) getWidth() - ImageBounds.getRight(mImagePoints));
                        ddx = IMathTransX / sFactor;
                    }
                }
            }
            // Vertical moves use the same rule, with the top edge against 0 and the bottom edge
            // against getHeight.
            if (ddy != 0.0f) {
                float translateY = ddy * sFactor;
                if (translateY > (float) 0) {
                    if (ImageBounds.getTop(mImagePoints) >= (float) 0) {
                        ddy = 0.0F;
                    } else {
                        float IMathTransY = RangesKt.coerceAtMost(translateY, -ImageBounds.getTop(mImagePoints));
                        ddy = IMathTransY / sFactor;
                    }

                } else {
                    if ((float) getHeight() - ImageBounds.getBottom(mImagePoints) >= (float) 0) {
                        ddy = 0;
                    } else {
                        float IMathTransY = RangesKt.coerceAtLeast(translateY, (float) getHeight() - ImageBounds.getBottom(mImagePoints));
                        ddy = IMathTransY / sFactor;
                    }
                }
            }
        }
        // The clamped step is applied to the matrix and added to the running offsets, which
        // updateImage resets.
        this.mImageMatrix.postTranslate(ddx * sFactor, ddy * sFactor);
        mZoomOffsetX += ddx * sFactor;
        mZoomOffsetY += ddy * sFactor;

        mapImagePoints(false);
        ImageView imageView = mImageView;
        imageView.setImageMatrix(mImageMatrix);
        this.mCropOverlayView.invalidate();
        updateCropWindow(false);
    }

    public static void moveBy$default(GestureCropImageView view, float dx, float dy, boolean ignoreBounds, int mask,
                                      Object unused) {
        // When bit 4 of mask is set, ignoreBounds defaults to false; the last argument is unused.
        if ((mask & 4) != 0) {
            ignoreBounds = false;
        }
        view.moveBy(dx, dy, ignoreBounds);
    }
}
