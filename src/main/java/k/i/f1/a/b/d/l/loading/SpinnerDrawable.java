/*
 * Wraps another drawable and rotates it in fixed angular steps, acting as its own frame Runnable.
 * Each run adds angleStep (360 divided by segmentCount) to rotation, wraps it back to 0,
 * invalidates, and schedules the next frame after frameDelay milliseconds. setVisible and start
 * begin this loop, and stop or hiding the drawable ends it. The settings live in the nested
 * SpinnerState, a ConstantState that lets the framework clone the spinner with a fresh copy of the
 * inner drawable. Drawing, size, opacity, alpha, color filter and bounds are all delegated to the
 * wrapped drawable.
 */
package k.i.f1.a.b.d.l.loading;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class SpinnerDrawable extends Drawable implements Drawable.Callback, Runnable, Animatable {

    public float angleStep;
    public float rotation;
    public SpinnerState state;
    public boolean mutated;
    public boolean running;

    /**
     * With these defaults draw pivots at the centre of the bounds, and the spinner turns 12 steps
     * of 30 degrees, one every 100 ms. state.running only selects the fractional pivot y in draw;
     * this drawable's own running flag stays false until start is called.
     */
    public SpinnerDrawable(Drawable drawable) {
        state = new SpinnerState(null, this, null);
        state.drawable = drawable;
        state.angleStep = 0.5f;
        state.filterEnabled = true;
        state.scale = 0.5f;
        state.running = true;
        setSegmentCount(12);
        setFrameDelay(100);
        setupDrawable();
    }

    /**
     * Called from SpinnerState.newDrawable. The state constructor copies the settings and a new
     * inner drawable, and angleStep is then recomputed from the copied segment count. Rotation
     * starts again at 0.
     */
    public SpinnerDrawable(SpinnerState spinnerState, Resources resources) {
        state = new SpinnerState(spinnerState, this, resources);
        setupDrawable();
    }

    public final void setupDrawable() {
        angleStep = 360f / state.segmentCount;
        Drawable drawable = state.drawable;
        if (drawable != null) {
            // 设置对象过滤，增强图片消除锯齿
            drawable.setFilterBitmap(true);
            if (drawable instanceof BitmapDrawable) {
                // 设置抗锯齿
                ((BitmapDrawable) drawable).setAntiAlias(true);
            }
        }
    }

    /**
     * Keeps angleStep in line with the count; for example, 12 segments give 30 degrees per frame.
     */
    public void setSegmentCount(int segments) {
        state.segmentCount = segments;
        angleStep = 360f / state.segmentCount;
    }

    /**
     * The delay is read each time scheduleNextFrame runs, so a change takes effect from the next
     * frame.
     */
    public void setFrameDelay(int frameDelay) {
        state.frameDelay = frameDelay;
    }

    /**
     * Removes any pending run first, so calls from run, start and setVisible replace the queued
     * frame instead of adding another.
     */
    public final void scheduleNextFrame() {
        unscheduleSelf(this);
        scheduleSelf(this, SystemClock.uptimeMillis() + state.frameDelay);
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        Drawable drawable = state.drawable;
        Rect bounds = drawable.getBounds();

        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;

        // When a flag is set, its value is a fraction of the size; otherwise it is an absolute
        // offset. Example: 48x48 bounds at (10,10) with 0.5 and 0.5 give the pivot (34,34).
        float px = state.filterEnabled ? (width * state.angleStep) : state.angleStep;
        float py = state.running ? (height * state.scale) : state.scale;
        canvas.rotate(rotation, px + bounds.left, py + bounds.top);
        drawable.draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public int getChangingConfigurations() {
        // Merges this drawable's, the saved state's and the inner drawable's configuration masks.
        return super.getChangingConfigurations() | state.changingConfigs
                | state.drawable.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the shared state only when the inner drawable can itself be cloned, because
        // copying a SpinnerState calls getConstantState on it.
        if (state.isDrawableValid()) {
            state.changingConfigs = getChangingConfigurations();
            return state;
        }
        return null;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return state.drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return state.drawable.getPadding(padding);
    }

    @SuppressLint("NewApi")
    @Override
    public void invalidateDrawable(Drawable who) {
        // Passes itself as the source, so the host redraws the spinner instead of the bare inner
        // drawable.
        final Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isStateful() {
        return state.drawable.isStateful();
    }

    @Override
    public Drawable mutate() {
        // Mutates only once. It also mutates the inner drawable, so later alpha or filter changes
        // do not leak into other drawables that share its state.
        if (!mutated && super.mutate() == this) {
            state.drawable.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        state.drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void run() {
        // With a 30-degree step, rotation runs 0, 30, … 330. Adding 30 to 330 gives 360, which is
        // greater than 330, so rotation resets to 0, giving 12 distinct positions.
        rotation += angleStep;
        if (rotation > 360f - angleStep) {
            rotation = 0f;
        }

        invalidateSelf();
        scheduleNextFrame();
    }

    @SuppressLint("NewApi")
    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    /**
     * Restarts from 0 when visibility actually changes to visible or a restart is requested. It
     * schedules frames without checking running. Hiding cancels the pending frame.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        state.drawable.setVisible(visible, restart);
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (changed || restart) {
                rotation = 0;
                scheduleNextFrame();
            }
        } else {
            unscheduleSelf(this);
        }
        return changed;
    }

    @Override
    public void start() {
        // Schedules frames only on a transition from stopped to running.
        if (!running) {
            running = true;
            scheduleNextFrame();
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    /**
     * Holds the settings shared between a spinner and its clones. The fields are read by draw and
     * by the scheduling code as shown above.
     */
    public static final class SpinnerState extends ConstantState {

        public Drawable drawable;
        public float angleStep;
        public boolean filterEnabled;
        public boolean running;
        public float scale;
        public int changingConfigs;
        public int segmentCount;

        public int frameDelay;
        public boolean checked;
        public boolean valid;

        /**
         * A null source leaves the fields at their defaults for the public constructor to fill.
         * Otherwise it copies the settings and takes a new inner drawable from the source's
         * ConstantState, using the given resources if any, and makes the new spinner its callback
         * so invalidations and scheduling pass through it. The validity check is pre-set because
         * the source's inner drawable has just proved cloneable.
         */
        public SpinnerState(SpinnerState spinnerState,
                            SpinnerDrawable drawable, Resources resources) {
            if (spinnerState != null) {
                if (resources != null) {
                    this.drawable = spinnerState.drawable.getConstantState()
                            .newDrawable(resources);
                } else {
                    this.drawable = spinnerState.drawable.getConstantState()
                            .newDrawable();
                }
                this.drawable.setCallback(drawable);
                this.filterEnabled = spinnerState.filterEnabled;
                this.angleStep = spinnerState.angleStep;
                this.running = spinnerState.running;
                this.scale = spinnerState.scale;
                this.segmentCount = spinnerState.segmentCount;
                this.frameDelay = spinnerState.frameDelay;
                checked = true;
                valid = true;
            }
        }

        /**
         * Checks once whether the inner drawable has a ConstantState and caches the answer.
         */
        public boolean isDrawableValid() {
            if (!checked) {
                valid = drawable.getConstantState() != null;
                checked = true;
            }
            return valid;
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigs;
        }

        @Override
        public Drawable newDrawable() {
            return new SpinnerDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new SpinnerDrawable(this, res);
        }
    }
}
