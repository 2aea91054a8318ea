/*
 * Per-stroke render record: the owning loader, three anti-aliased paints (black for the stroke,
 * red for errors, yellow for highlight), an index, a phase, start and end points and a progress
 * value. The STATE_ constants are phase codes for status (idle 0, writing 1, complete 2, error 3,
 * highlight 4), read through Companion. HanziRenderState stores the stroke index in state, while
 * ResetHelper writes phase codes to status.
 */
package app.hanzi.render;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import app.hanzi.loader.HanziLoader;

public final class Stroke2 {

    public static final Stroke2.Companion Companion = new Stroke2.Companion((DefaultConstructorMarker) null);
    /**
     * These statics are not final, so reassigning one changes that code for every stroke at once.
     */
    public static int STATE_COMPLETE = 2;

    public static int STATE_ERROR = 3;
    public static int STATE_HIGHLIGHT = 4;
    /**
     * Left at the int default 0; a new stroke's status starts with this value.
     */
    public static int STATE_IDLE;
    public static int STATE_WRITING = 1;
    @NotNull
    public final HanziLoader loader;
    @NotNull
    public Paint strokePaint;
    @NotNull
    public Paint errorPaint;
    @NotNull
    public Paint highlightPaint;
    /**
     * Index of the stroke within the character, set by HanziRenderState.
     */
    public int state;

    /**
     * One of the STATE_ phase codes, initialised to STATE_IDLE in the constructor.
     */
    public int status;
    /**
     * Both points start at (0,0), and the getters return these same objects, so callers edit them
     * in place.
     */
    @NotNull
    public PointF startPoint;
    @NotNull
    public PointF endPoint;
    /**
     * Starts at 0; ResetHelper sets it to 1.0.
     */
    public float progress;

    public Stroke2(@NotNull HanziLoader hanziLoader) {
        super();
        this.startPoint = new PointF(0.0f, 0.0f);
        this.endPoint = new PointF(0.0f, 0.0f);
        this.loader = hanziLoader;
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        this.strokePaint = paint;
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        this.errorPaint = paint;
        paint = new Paint();
        paint.setColor(Color.YELLOW);
        paint.setAntiAlias(true);
        this.highlightPaint = paint;
        this.status = STATE_IDLE;
    }

    @NotNull
    public final HanziLoader getLoader() {
        return this.loader;
    }

    public final void setStatus(int i) {
        this.status = i;
    }

    @NotNull
    public final PointF getStartPoint() {
        return this.startPoint;
    }

    @NotNull
    public final PointF getEndPoint() {
        return this.endPoint;
    }

    @NotNull
    public final Paint getHighlightPaint() {
        return this.highlightPaint;
    }

    @NotNull
    public final Paint getStrokePaint() {
        return this.strokePaint;
    }

    @NotNull
    public final Paint getErrorPaint() {
        return this.errorPaint;
    }

    public final int getState() {
        return this.state;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setState(int i) {
        this.state = i;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final void setProgress(float f) {
        this.progress = f;
    }

    /**
     * Each getter reads the static field at call time, so reassigned codes are seen immediately.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getStateComplete() {
            return Stroke2.STATE_COMPLETE;
        }

        public final int getStateError() {
            return Stroke2.STATE_ERROR;
        }

        public final int getStateHighlight() {
            return Stroke2.STATE_HIGHLIGHT;
        }

        public final int getStateIdle() {
            return Stroke2.STATE_IDLE;
        }

        public final int getStateWriting() {
            return Stroke2.STATE_WRITING;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
