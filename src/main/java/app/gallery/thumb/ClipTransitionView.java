/*
 * Abstract view that draws subclass content through a clip that animates between given rectangles
 * and the view's full size. createAnimator stores a start rect, an end rect and a corner radius,
 * then returns a 0-to-1 animator. On each frame, setProgress interpolates two rectangles toward
 * fullBounds and hands them to updateClip, which picks rounded-path or plain-rect clipping and
 * invalidates. onDraw then applies an optional outer rect clip around that inner clip before
 * calling drawContent. fullBounds is set in onSizeChanged, so progress updates before the first
 * layout are ignored.
 */
package app.gallery.thumb;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.RectEvaluator;

/**
 * 剪切转换
 */
public abstract class ClipTransitionView extends View {

    // 内部边界
    public final RectF innerBounds = new RectF();
    // 图画路径裁剪路径
    public final Path clipPath = new Path();
    // 外部边界
    public final RectF outerBounds = new RectF();
    /**
     * Set by updateClip and read in onDraw; path clipping wins whenever both the path and rect
     * flags are true.
     */
    public boolean clipRectEnabled = false;
    public boolean clipPathEnabled = false;
    public boolean clipEnabled = false;
    // 边界
    public final Rect fullBounds = new Rect();

    /**
     * Each evaluator owns its own reuse Rect and returns it, so the two results in setProgress do
     * not overwrite each other.
     */
    public final RectEvaluator startEvaluator = new RectEvaluator(new Rect());
    public final RectEvaluator endEvaluator = new RectEvaluator(new Rect());

    public Rect startRect;
    public Rect endRect;
    public float cornerRadius;

    public final void updateClip(Rect clipped, Rect inner, float radius) {
        // 与完整边界相同且无圆角时不裁剪
        if (clipped.equals(fullBounds) && inner.equals(fullBounds) && (radius == 0.0f)) {
            clipRectEnabled = false;
            clipPathEnabled = false;
            clipEnabled = false;
            return;
        }
        innerBounds.set(clipped);
        // Rounded clipping needs API 18 or newer and a positive radius; otherwise a plain
        // rectangle clip on innerBounds is used and the radius is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && radius > 0.0f) {
            // 圆角裁剪
            clipPath.rewind();
            clipPath.addRoundRect(innerBounds, radius, radius, Path.Direction.CCW);
            clipPathEnabled = true;
        } else {
            // 矩形裁剪
            clipPathEnabled = false;
            clipRectEnabled = true;
        }
        // 外部边界
        outerBounds.set(inner);
        // The outer clip is only needed when it differs from the inner one; when the two are
        // equal, the inner clip alone is enough.
        clipEnabled = !outerBounds.equals(innerBounds);
        invalidate();
    }

    // 绘制裁剪区域
    @Override
    public final void onDraw(Canvas canvas) {
        if (clipEnabled) {
            canvas.save();
            canvas.clipRect(outerBounds);
            if (clipPathEnabled) {
                canvas.save();
                canvas.clipPath(clipPath);
                drawContent(canvas);
                canvas.restore();
            } else if (clipRectEnabled) {
                canvas.save();
                canvas.clipRect(innerBounds);
                drawContent(canvas);
                canvas.restore();
            } else {
                drawContent(canvas);
            }
            canvas.restore();
        } else if (clipPathEnabled) {
            canvas.save();
            canvas.clipPath(clipPath);
            drawContent(canvas);
            canvas.restore();
        } else if (clipRectEnabled) {
            canvas.save();
            canvas.clipRect(innerBounds);
            drawContent(canvas);
            canvas.restore();
        } else {
            drawContent(canvas);
        }
    }

    public abstract void drawContent(Canvas canvas);

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fullBounds.set(0, 0, getWidth(), getHeight());
    }

    public ClipTransitionView(Context context) {
        super(context);
    }

    public ClipTransitionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipTransitionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClipTransitionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 设置进度
    public void setProgress(float progress) {
        // Skipped until createAnimator has set both rects and the view has been laid out.
        if (startRect == null || endRect == null || fullBounds.isEmpty()) {
            return;
        }
        // Example: startRect (100,100,200,200), fullBounds (0,0,1000,2000) and progress 0.5 give a
        // clip of (50,50,600,1100). At progress 1 both rects equal fullBounds and the radius is 0,
        // so updateClip turns clipping off.
        Rect clipRect = startEvaluator.evaluate(progress, startRect, fullBounds);
        Rect outerRect = endEvaluator.evaluate(progress, endRect, fullBounds);
        // The radius shrinks linearly to zero: a radius of 20 at progress 0.25 gives 15.
        float cornerRadius = this.cornerRadius * (1.0f - progress);
        updateClip(clipRect, outerRect, cornerRadius);
    }

    // 裁剪变化动画
    public Animator createAnimator(@NonNull Rect startRect, @NonNull Rect endRect, float cornerRadius, final boolean reverse) {
        // The rects are copied, so later changes to the caller's objects do not affect the
        // animation.
        this.startRect = new Rect(startRect);
        this.endRect = new Rect(endRect);
        this.cornerRadius = cornerRadius;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 进度变化
                float progress = (Float) animation.getAnimatedValue();
                // With reverse, animated value 0 maps to progress 1, so the clip runs from full
                // size back to the start rects.
                setProgress(reverse ? 1.0f - progress : progress);
            }
        });
        return animator;
    }
}
