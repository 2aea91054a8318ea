/*
 * Draws a moving light band over a scan area. startScan creates one repeating ValueAnimator whose
 * listener stores its 0..1 value and invalidates the view, and onDraw turns that value into the
 * band's position. The animator field is the only scanning flag: onDraw, isScanning and stopScan
 * all test it for null. The setters only store state and redraw, so a change shows on the next
 * frame, even during a sweep.
 */
package com.bytedance.uikit.scan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The scanning light over a photo being searched: a band that sweeps across the scan area again
 * and again, top to bottom (vertical) or across (horizontal), from the far end when
 * startFromBottom is set. The scan area is the size set by setScanSize, or the view's own size.
 */
public final class ScanView extends View {

    private static final long SWEEP_MILLIS = 1500L;

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean vertical = true;
    private boolean startFromBottom;
    private int scanWidth;
    private int scanHeight;
    /**
     * The last animated value in 0..1. Only the update listener writes it, and stopScan resets it
     * to 0.
     */
    private float fraction;
    @Nullable
    private ValueAnimator animator;

    public ScanView(@NotNull Context context) {
        this(context, null);
    }

    public ScanView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
        invalidate();
    }

    public final void setStartFromBottom(boolean startFromBottom) {
        this.startFromBottom = startFromBottom;
        invalidate();
    }

    public final void setScanSize(int width, int height) {
        this.scanWidth = width;
        this.scanHeight = height;
        invalidate();
    }

    /** Starts (or restarts) the sweep; it repeats until stopScan. */
    public final void startScan() {
        // Cancelling first means a second call never leaves an older infinite animator running
        // beside the new one.
        stopScan();
        ValueAnimator sweep = ValueAnimator.ofFloat(0f, 1f);
        sweep.setDuration(SWEEP_MILLIS);
        sweep.setInterpolator(new LinearInterpolator());
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NotNull ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator = sweep;
        sweep.start();
    }

    public final void stopScan() {
        ValueAnimator sweep = animator;
        // Cleared before cancel, so from here on isScanning returns false and onDraw draws
        // nothing.
        animator = null;
        if (sweep != null) {
            sweep.cancel();
        }
        fraction = 0f;
        invalidate();
    }

    public final boolean isScanning() {
        return animator != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching does not stop an INFINITE animator, so without this call it would keep
        // invalidating the view after it leaves the window.
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        // A scan size of 0 or less on an axis falls back to the view's own size on that axis.
        float width = scanWidth > 0 ? scanWidth : getWidth();
        float height = scanHeight > 0 ? scanHeight : getHeight();
        float progress = startFromBottom ? 1f - fraction : fraction;
        int light = 0x8033CCFF;
        if (vertical) {
            float band = height / 4f;
            // Example: a height of 400 gives a 100-pixel band. At fraction 0.5 the edge is at 200
            // and the rect spans 100..200; with startFromBottom at 0.25 the edge is at 300.
            float end = height * progress;
            bandPaint.setShader(new LinearGradient(0f, end - band, 0f, end, 0x0033CCFF, light, Shader.TileMode.CLAMP));
            // Near the start, for example end 40 with band 100, the rect is clipped at 0 while the
            // gradient still spans -60..40, so only the part near the edge shows.
            canvas.drawRect(0f, Math.max(0f, end - band), width, end, bandPaint);
        } else {
            float band = width / 4f;
            float end = width * progress;
            bandPaint.setShader(new LinearGradient(end - band, 0f, end, 0f, 0x0033CCFF, light, Shader.TileMode.CLAMP));
            canvas.drawRect(Math.max(0f, end - band), 0f, end, height, bandPaint);
        }
    }
}
