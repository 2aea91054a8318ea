/*
 * A ring-shaped indicator: a faint track circle with a colored arc that chases around it. A
 * repeating two-second animator feeds a value in [0,1], shifted by progressOffset, into progress,
 * and onDraw turns that value into an arc start angle and an eased sweep length. setProgress lets
 * a caller place the arc by hand and makes the next animation continue from that spot;
 * startAnimation builds the animator, and stopAnimation or detaching from the window disposes of
 * it. onMeasure fixes the paint's stroke width and onLayout the radii, both from the view's size.
 */
package com.fenrozo.common.uistandard.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingCircleView extends View {
    /**
     * Set to 3dp in the constructor and used only to inset the radius in onLayout; the paint's
     * actual stroke width comes from onMeasure.
     */
    public float strokeWidth;
    public int trackColor;
    public int arcColor;
    public final Paint paint = new Paint();
    //原始进度
    public float progress;
    //偏移进度
    public float progressOffset;
    //缓和后的进度
    public float easedProgress;
    /**
     * Null until startAnimation first runs, and again after stopAnimation or detach.
     */
    public ValueAnimator animator;
    public float arcRadius;
    public float circleRadius;

    /**
     * Takes effect on the next redraw; nothing here calls invalidate.
     */
    public final void setColors(@ColorInt int trackColor, @ColorInt int arcColor) {
        this.trackColor = trackColor;
        this.arcColor = arcColor;
    }

    public final void applyWhiteTheme() {
        this.arcColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.white);
        this.trackColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.white_alpha_15);
    }


    /**
     * An existing animator is cancelled and restarted from fraction 0; a new one is built only
     * when none exists.
     */
    public final void startAnimation() {
        if (this.animator != null && animator != null)
            animator.cancel();
        if (this.animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(2000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator it) {
                    // Wraps fraction plus offset back into [0,1]: with offset 0.3 and fraction 0.8
                    // the sum 1.1 becomes 0.1. Both parts are at most 1, so one subtraction is
                    // enough.
                    progress = animator != null ? animator.getAnimatedFraction() : 0;
                    progress = progress + progressOffset;
                    if (progress > (float) 1)
                        progress = progress - 1;
                    invalidate();
                }
            });
            this.animator = animator;
        }
        if (animator != null)
        animator.start();
    }

    /**
     * Listeners are dropped and the reference cleared, so the next startAnimation builds a fresh
     * animator.
     */
    public  final void stopAnimation() {
        if (animator != null)
            animator.cancel();
        if (animator != null)
            animator.removeAllListeners();
        if (animator != null)
            animator.removeAllUpdateListeners();
        this.animator = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is cancelled, and listeners and the reference are cleared, so a later
        // startAnimation builds a new animator.
        if (animator != null)
            animator.cancel();
        if (animator != null)
            animator.removeAllListeners();
        if (animator != null)
            animator.removeAllUpdateListeners();
        this.animator = null;
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        if (canvas != null) {
            float cx = (float) getWidth() / 2.0F;
            float cy = (float) getHeight() / 2.0F;
            paint.setColor(trackColor);
            // With the paint in STROKE style this draws a ring, not a filled disc.
            canvas.drawCircle(cx, cy, circleRadius, paint);
            paint.setColor(arcColor);
            // Sweep is (1-(1-p)^2 - p)*720, zero at p=0 and p=1 and largest at p=0.5: eased 0.75,
            // sweep 0.25*720 = 180 degrees. The start angle p*720-90 begins at the top and turns
            // twice per cycle, so at p=0.5 it is 270.
            easedProgress = 1 - (float) Math.pow(1 - progress, 2f);
            float sweepAngle = (easedProgress - progress) * 720f;
            canvas.drawArc(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius, progress * 720 - 90, sweepAngle, false, paint);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float strokeOffset = strokeWidth / 2f;
        // Example: a 40dp view at density 2 is 80px; strokeWidth 6px gives offset 3, raw radius
        // 37, and taking off the 3px of 1.5dp leaves arcRadius 34.
        float rawRadius = Math.min(getWidth(), getHeight()) / 2f - strokeOffset;
        arcRadius = rawRadius - (float) ((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics())
        );
        // Track and arc share one radius, so the arc lies exactly on the track.
        circleRadius = arcRadius;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40f,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
        // The stroke is a tenth of the measured width, capped by 40dp: a 100px-wide view at
        // density 3, where 40dp is 120px, gets a 10px stroke.
        paint.setStrokeWidth(Math.min(getMeasuredWidth(), maxWidth) / 10f);
    }

    public final void setProgress(float value) {
        // Values outside [0,1] are ignored without error. Copying the value into progressOffset
        // makes a later startAnimation begin from this position instead of jumping back to 0.
        if (!(value < (float) 0) && !(value > (float) 1)) {
            this.progress = value;
            this.progressOffset = this.progress;
            this.invalidate();
        }
    }

    @JvmOverloads
    public LoadingCircleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3f,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
        trackColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.button_start_alpha_20);
        arcColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.button_start);
        setWillNotDraw(false);
        paint.setAntiAlias(true);
        // Round caps give the arc rounded ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    // Fills in the default for each argument whose bit is set in mask.
    public LoadingCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    @JvmOverloads
    public LoadingCircleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    @JvmOverloads
    public LoadingCircleView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    @JvmOverloads
    public LoadingCircleView(@NotNull Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion();
    }
}
