/*
 * Draws progress out of a max of 10000, either as a thin arc (stroke mode) or as a filled pie over
 * a full background disc. setProgressAnimated animates from the current value over 300 ms and
 * reports to an optional callback when the animation starts and when it ends at 9900 or more.
 * Progress and max are saved and restored with the view's instance state.
 */
package com.velvalix.frame.jalvonia.webview.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.board.convert.DensityUtils;

public class RoundProgressView extends View {
    public Paint paint;
    /**
     * With a max of 10000, one unit of progress is 0.01 %, so the callback threshold of 9900 is 99
     * %.
     */
    public int max = 10000;
    public int progress = 0;
    public RectF oval = new RectF();
    public ObjectAnimator animator;
    public int bgColor = 0xff888888;
    public int progressColor = 0xffffffff;
    public boolean stroke;
    public float strokeWidth;
    public AnimationCallback callback;

    public interface AnimationCallback {
        void onAnimatingChanged(boolean isAnimating);
    }

    @Nullable
    public Interpolator interpolator = new DecelerateInterpolator(1.5f);

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Declared final because the constructor calls it, which stops subclasses from overriding it.
     * The stroke width is stored as 1 dp, but it only matters once setStroke(true) switches the
     * paint to STROKE.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        strokeWidth = DensityUtils.dpToPx(getContext(), 1.0f);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stroke) {
            // The oval is inset by half the stroke so the ring is not clipped. For a 40 px view
            // with a 2 px stroke, it spans from 1 to 39.
            oval.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
            paint.setColor(progressColor);
            // The arc starts at the top (-90) and sweeps clockwise. The integer sweep for progress
            // 2500 is 360*2500/10000 = 90 degrees.
            canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
        } else {
            oval.set(0, 0, getWidth(), getHeight());
            paint.setColor(bgColor);
            // With useCenter set, the full 360-degree arc fills a background disc, and the arc
            // below fills a pie slice.
            canvas.drawArc(oval, 0, 360, true, paint);

            // 画彩色部分
            paint.setColor(progressColor);
            canvas.drawArc(oval, -90, 360 * progress / max, true, paint);
        }
    }


    public void setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgressColor(@ColorInt int progressColor) {
        this.progressColor = progressColor;
    }


    /**
     * There is no range check, and a running animation is not stopped, so its next frame
     * overwrites this value.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressAnimated(int progress) {
        if (progress > max || progress < 0) {
            // The range check runs against the current max, so progress equal to max is allowed.
            throw new IllegalArgumentException(String.format("Progress (%d) must be between %d and %d", progress, 0, max));
        }

        if (this.progress == progress) {
            return;
        }

        if (animator != null) {
            animator.cancel();
        }

        // Restarting from 0 when the bar is full makes a new value, such as 3000 after 10000, fill
        // up from empty instead of running backwards.
        if (this.progress == max) {
            this.progress = 0;
        }

        // The "progress" property makes ObjectAnimator call the public setProgress(int) on each
        // frame, which also invalidates the view. Renaming or hiding that setter would stop the
        // animation.
        animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofInt("progress", this.progress, progress)).setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(null != callback){
                    callback.onAnimatingChanged(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel. The fixed 9900 threshold does
                // not scale when max is restored to a different value.
                if(null != callback&&RoundProgressView.this.progress>=9900){
                    callback.onAnimatingChanged(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that is not this class's SavedState goes unchanged to the superclass.
        if (!(state instanceof RoundProgressView.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final RoundProgressView.SavedState ss = (RoundProgressView.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        max = ss.max;
        progress = ss.progress;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // When saving is disabled, only the superclass state is returned, and progress and max are
        // not kept.
        if (isSaveEnabled()) {
            RoundProgressView.SavedState ss = new RoundProgressView.SavedState(superState);
            ss.max = max;
            ss.progress = progress;
            return ss;
        } else {
            return superState;
        }
    }

    public static class SavedState extends BaseSavedState {

        public int progress;

        public int max;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Values are read in the same order writeToParcel writes them, progress then max.
            // Changing one order without the other swaps the values.
            progress = in.readInt();
            max = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
            out.writeInt(max);
        }


        /**
         * Android rebuilds SavedState from a Parcel through this CREATOR.
         */
        public static final Creator<RoundProgressView.SavedState> CREATOR = new Creator<RoundProgressView.SavedState>() {
            @Override
            public RoundProgressView.SavedState createFromParcel(Parcel source) {
                return new RoundProgressView.SavedState(source);
            }

            @Override
            public RoundProgressView.SavedState[] newArray(int size) {
                return new RoundProgressView.SavedState[size];
            }
        };

    }


    public void setStroke(boolean stroke) {
        this.stroke = stroke;
        if (this.stroke) {
            // The stroke width is set again together with the style. There is no invalidate, so
            // the mode change appears at the next redraw.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
