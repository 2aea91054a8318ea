/*
 * Circular loading spinner that draws an optional full ring in bgColor and a quarter arc in
 * fillColor, rotating the arc by loadingAngle. A lazily created ObjectAnimator drives loadingAngle
 * from 0 to 360 through setLoadingAngle, which redraws the view each frame. The animation runs
 * while the view's aggregated visibility is true and is cancelled when that turns false or the
 * view is detached, so showSpinner and hideSpinner steer it only through visibility. Stroke width
 * follows the measured width, and drawing insets the arc by half the stroke.
 */
package com.fenrozo.commonbusiness.uhdi.loading;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public class LoadingView extends View {
    /**
     * drawingRect and arcBounds are reused on every draw, so onDraw allocates no rectangles.
     */
    public final Rect drawingRect;
    public int strokeWidth;
    /**
     * Last aggregated visibility seen; it starts false, so the first visible report starts the
     * spinner.
     */
    public boolean aggregatedVisible;
    public Paint paint;
    /**
     * Rotation in degrees applied to the arc, written by the animator.
     */
    public float loadingAngle;
    public final RectF arcBounds;
    public ObjectAnimator animator;
    public int fillColor;
    public int bgColor;

    public final void ensureAnimator() {
        if (this.animator == null) {
            // The animator reaches its target by the property name, so it calls setLoadingAngle;
            // renaming that setter would stop the animation.
            this.animator = ObjectAnimator.ofFloat(this, "loadingAngle", 0.0f, 360.0f);
            ObjectAnimator objectAnimator = this.animator;
            if (objectAnimator != null) {
                objectAnimator.setInterpolator(new LinearInterpolator());
            }

            ObjectAnimator objectAnimator2 = this.animator;
            if (objectAnimator2 != null) {
                // One full turn every 600 ms at constant speed, repeated without end since -1 is
                // ValueAnimator.INFINITE.
                objectAnimator2.setDuration(600L);
            }

            ObjectAnimator objectAnimator3 = this.animator;
            if (objectAnimator3 != null) {
                objectAnimator3.setRepeatCount(-1);
            }

        }
    }

    @Override // android.view.View
    public void onDraw(@Nullable Canvas canvas) {
        getDrawingRect(this.drawingRect);
        this.arcBounds.set(this.drawingRect);
        // Half the stroke, by integer division, is inset on each side because a stroke is centered
        // on its path; e.g. width 100 gives stroke 20 and an oval from 10 to 90.
        float f = (float) (this.strokeWidth / 2);
        RectF rectF = this.arcBounds;
        rectF.left += f;
        rectF.top += f;
        rectF.right -= f;
        rectF.bottom -= f;
        // A color of 0 skips that layer, so the ring and the arc can each be left out; the one
        // Paint is recolored before each layer.
        if (this.bgColor != 0) {
            this.paint.setColor(this.bgColor);

            if (canvas != null) {
                canvas.drawOval(this.arcBounds, this.paint);
            }
        }

        if (this.fillColor != 0) {
            this.paint.setColor(this.fillColor);

            if (canvas != null) {
                // save and restore confine the rotation to the arc so it does not carry into later
                // drawing on this canvas.
                canvas.save();
            }

            if (canvas != null) {
                canvas.rotate(this.loadingAngle, this.arcBounds.centerX(), this.arcBounds.centerY());
            }

            if (canvas != null) {
                // A 90 degree unfilled sweep from angle 0; only the canvas rotation moves it round
                // the ring.
                canvas.drawArc(this.arcBounds, 0.0f, 90.0f, false, this.paint);
            }

            if (canvas != null) {
                canvas.restore();
            }

        }
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Stroke is a fifth of the measured width, so a 100 px wide view draws 20 px lines.
        this.strokeWidth = getMeasuredWidth() / 5;
        this.paint.setStrokeWidth((float) this.strokeWidth);
    }

    @Override // android.view.View
    public void onVisibilityAggregated(boolean z) {
        super.onVisibilityAggregated(z);
        // Acts only on a change, so repeated reports of the same state neither restart nor cancel
        // the animator.
        if (z != this.aggregatedVisible) {
            this.aggregatedVisible = z;
            if (z) {
                startSpinner();
            } else {
                stopSpinner();
            }
        }
    }

    public final void startSpinner() {
        ensureAnimator();
        ObjectAnimator objectAnimator = this.animator;
        // Skipping an animator that is already started keeps it from jumping back to 0 degrees.
        if (objectAnimator != null && !objectAnimator.isStarted()) {
            ObjectAnimator objectAnimator2 = this.animator;
            if (objectAnimator2 != null) {
                objectAnimator2.start();
            }

        }
    }

    public final void stopSpinner() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null && objectAnimator.isStarted()) {
            ObjectAnimator objectAnimator2 = this.animator;
            if (objectAnimator2 != null) {
                // cancel leaves loadingAngle where it was, and a later start runs again from 0.
                objectAnimator2.cancel();
            }

        }
    }

    public final void showSpinner() {
        // Only changes visibility; the animator then starts or stops through
        // onVisibilityAggregated.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    public final void hideSpinner() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            // Cancels so the animator stops driving a view that has left the window.
            objectAnimator.cancel();
        }

    }

    public final void setLoadingAngle(float f) {
        this.loadingAngle = f;
        invalidate();
    }

    public final int getColorFill() {
        return this.fillColor;
    }

    /**
     * The color setters do not invalidate, so a new color shows at the next draw.
     */
    public final void setColorFill(int i) {
        this.fillColor = i;
    }

    public final int getColorBg() {
        return this.bgColor;
    }

    public final void setColorBg(int i) {
        this.bgColor = i;
    }

    public LoadingView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @JvmOverloads
    public LoadingView(@org.jetbrains.annotations.NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public LoadingView(@org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public LoadingView(@org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.drawingRect = new Rect();
        this.arcBounds = new RectF();
        // Attribute colors default to the fields' current value, 0, so a missing attribute leaves
        // that layer undrawn.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.loadingBgColor, R.attr.loadingColor});
            this.bgColor = obtainStyledAttributes.getColor(0, this.bgColor);
            this.fillColor = obtainStyledAttributes.getColor(1, this.fillColor);
            obtainStyledAttributes.recycle();
        }
        // Anti-aliasing smooths the arc, and STROKE with a round cap draws an outline with rounded
        // ends; the stroke width itself is only set in onMeasure.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint2 = this.paint;
        if (paint2 != null) {
            paint2.setStyle(Paint.Style.STROKE);
        }

        Paint paint3 = this.paint;
        if (paint3 != null) {
            paint3.setStrokeCap(Paint.Cap.ROUND);
        }

    }
}
