/*
 * The drawn matrix is always rebuilt as fitMatrix() followed by outerMatrix. The user's zoom and
 * pan therefore live only in outerMatrix: they survive size changes, and a new drawable resets
 * them. Touch events go to the scale detector, then the gesture detector. onScale and onScroll
 * edit outerMatrix and call applyMatrix, which pulls the image back toward limitRectF, sets the
 * image matrix and notifies the matrix listener. animateMatrix moves outerMatrix frame by frame
 * through the same applyMatrix.
 */
package com.bytedance.uikit.scale;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view the user can zoom with two fingers and move with one: the image is fitted to the
 * view (centred), an outer matrix carries the user's zoom and pan, a tap reports the event to the
 * image click listener and a double tap goes back to the fitted image. Listeners hear every change
 * of the display matrix and of the pinch mode (free, scroll, scale).
 */
public class PinchImageView extends ImageView {
    public static final int PINCH_MODE_FREE = 0;
    public static final int PINCH_MODE_SCROLL = 1;
    public static final int PINCH_MODE_SCALE = 2;
    /**
     * Upper bound on the outer zoom; onScale also keeps the zoom from dropping below 1, the fitted
     * size.
     */
    private static final float MAX_SCALE = 4f;

    public interface OnMatrixUpdateListener {
        void onMatrixUpdate(PinchImageView pinchImageView);
    }

    public interface OnImageClickListener {
        void onClick(PinchImageView pinchImageView, MotionEvent motionEvent);
    }

    public interface OnPinchModeListener {
        void onPinchModeChanged(int mode);
    }

    /**
     * Holds only the user's zoom and pan relative to the fitted image; identity means the fitted,
     * centred image.
     */
    private final Matrix outerMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private OnMatrixUpdateListener matrixUpdateListener;
    private OnImageClickListener imageClickListener;
    private OnPinchModeListener pinchModeListener;
    /**
     * Becomes SCALE once a second finger is down and returns to FREE on up or cancel. onScroll
     * pans only while the mode is not SCALE.
     */
    private int pinchMode = PINCH_MODE_FREE;
    private RectF limitRectF;
    private ValueAnimator matrixAnimator;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView draws with setImageMatrix only when the scale type is MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentOuterScale();
                // The factor is clamped so the total scale stays within [1, MAX_SCALE]. At scale
                // 3, a gesture factor of 2 becomes min(2, 4/3) ≈ 1.33, ending at 4. At scale 1.5,
                // a factor of 0.5 becomes max(0.667, 0.5) = 0.667, ending at 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (pinchMode != PINCH_MODE_SCALE) {
                    setPinchMode(PINCH_MODE_SCROLL);
                    // GestureDetector gives the distance as previous minus current position, so it
                    // is negated to move the image with the finger.
                    outerMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (imageClickListener != null) {
                    // When an image click listener is set, performClick is not called.
                    imageClickListener.onClick(PinchImageView.this, e);
                } else {
                    performClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // An identity target removes all zoom and pan, returning to the fitted image over
                // 200 ms.
                animateMatrix(new Matrix(), 200L);
                return true;
            }
        });
    }

    public void setOnMatrixUpdateListener(OnMatrixUpdateListener listener) {
        matrixUpdateListener = listener;
    }

    public void setOnClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setPinchModePerformanceListener(OnPinchModeListener listener) {
        pinchModeListener = listener;
    }

    /** The rect (in view coordinates) the image is kept in view of while the user pans. */
    public void setLimitRectF(RectF rectF) {
        limitRectF = rectF;
    }

    /** The matrix the image is drawn with: the fit to the view, then the user's zoom and pan. */
    public Matrix getDisplayMatrix(Matrix target) {
        // A null target gets a new matrix; otherwise the caller's matrix is overwritten and
        // returned.
        Matrix result = target != null ? target : new Matrix();
        result.set(fitMatrix());
        result.postConcat(outerMatrix);
        return result;
    }

    /** Moves the outer (user) matrix to the given one over duration ms. */
    public void animateMatrix(Matrix target, long duration) {
        // Cancels a running animation first, so two animators never write outerMatrix at once.
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
        }
        final float[] from = new float[9];
        final float[] to = new float[9];
        outerMatrix.getValues(from);
        target.getValues(to);
        // Each of the 9 values is interpolated linearly. For example, halfway from scale 2 to
        // identity gives 1.5.
        final float[] now = new float[9];
        matrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        matrixAnimator.setDuration(duration);
        matrixAnimator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            for (int i = 0; i < 9; i++) {
                now[i] = from[i] + (to[i] - from[i]) * f;
            }
            outerMatrix.setValues(now);
            applyMatrix();
        });
        matrixAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Set before the detectors run, so onScroll, called inside gestureDetector below, already
        // sees SCALE and does not pan during a pinch.
        if (event.getPointerCount() > 1) {
            setPinchMode(PINCH_MODE_SCALE);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Reset only after both detectors have handled the up or cancel event.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPinchMode(PINCH_MODE_FREE);
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can call this override before this class's fields are assigned,
        // so outerMatrix may still be null here.
        if (outerMatrix != null) {
            outerMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so the display matrix is rebuilt while outerMatrix
        // stays as it is.
        applyMatrix();
    }

    private void setPinchMode(int mode) {
        if (pinchMode != mode) {
            pinchMode = mode;
            if (pinchModeListener != null) {
                pinchModeListener.onPinchModeChanged(mode);
            }
        }
    }

    private float currentOuterScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        // Reads only the x scale, which equals the y scale as long as scaling stays uniform, as
        // onScale applies it.
        return values[Matrix.MSCALE_X];
    }

    /** Centres the image and scales it to fit inside the view. */
    private Matrix fitMatrix() {
        Matrix fit = new Matrix();
        Drawable drawable = getDrawable();
        // Returns identity until there is a drawable with a positive intrinsic size and the view
        // has been laid out.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return fit;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio. A 1000x500 image in a 500x500 view scales by 0.5 to
        // 500x250 and moves down 125.
        fit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        return fit;
    }

    private void applyMatrix() {
        // bounds becomes the image's on-screen rect under the current matrix. It moves only when
        // it lies wholly past one side of limitRectF.
        if (limitRectF != null && !limitRectF.isEmpty() && getDrawable() != null) {
            RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            getDisplayMatrix(displayMatrix).mapRect(bounds);
            float dx = 0f;
            float dy = 0f;
            // For example, an image right edge at 80 against a limit left of 100 gives dx = 20, so
            // the two edges just meet.
            if (bounds.right < limitRectF.left) dx = limitRectF.left - bounds.right;
            else if (bounds.left > limitRectF.right) dx = limitRectF.right - bounds.left;
            if (bounds.bottom < limitRectF.top) dy = limitRectF.top - bounds.bottom;
            else if (bounds.top > limitRectF.bottom) dy = limitRectF.bottom - bounds.top;
            // The correction goes into outerMatrix, so it stays for later updates.
            outerMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(getDisplayMatrix(displayMatrix));
        if (matrixUpdateListener != null) {
            matrixUpdateListener.onMatrixUpdate(this);
        }
    }
}
