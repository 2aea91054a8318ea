/*
 * Draws a remote pen cursor with a fading trail on a transparent overlay. Stroke points arrive
 * through onStrokePoint; points with a timestamp already present are dropped, and the rest are
 * inserted in timestamp order into a list guarded by lock. A marker position of 2 switches the
 * status to closed. An RxJava interval advances a virtual clock every frameInterval milliseconds
 * and prunes points older than maxAge; once the list empties, clearPoints stops that interval.
 * onDraw snapshots the list and draws the trail with a position-based alpha and width ramp, then
 * draws the cursor dot, while a separate timer closes the cursor after a period with no points.
 */
package com.edu.classroom.doodle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.widget.FrameLayout;

import app.doodle.bridge.DoodleBridge;
import app.board.AppHolder;
import app.board.text.BrushRenderer;
import app.board.text.GradientLinePoint;
import k.p.c.i0.tool.PanelStatus;
import k.p.c.i0.tool.StrokeListener;

import edu.drariza.board.Point;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

public final class DoodleCursorContainer extends FrameLayout implements StrokeListener {
    public static final KProperty[] delegatedProperties;

    public final Lazy cursorPathLazy;
    public final Lazy lineDrawerLazy;
    /**
     * Trail length in timestamp units: a point is pruned once currentTime minus its ts exceeds
     * this value.
     */
    public final int maxAge;
    public final float lineWidth;
    /**
     * The base hide delay in milliseconds, divided by speed: at speed 1 it is 3000 ms, at speed 2
     * it is 1500 ms, and at speed 0 or below no hide timer is scheduled.
     */
    public final long hideDelay;
    public float speed;
    /**
     * A virtual clock in point-timestamp units; it jumps to the newest point's ts on each stroke
     * point and grows by frameInterval on each frame.
     */
    public long currentTime;
    public Disposable hideDisposable;
    public Disposable animatorDisposable;
    /**
     * The ts of the latest close point; a later non-close point reopens the cursor only if its ts
     * is newer than this.
     */
    public long lastCloseTs;
    /**
     * A zero-length array used only as a monitor guarding points. addPoint relies on its caller
     * already holding this monitor.
     */
    public final byte[] lock;
    public int color;
    public PanelStatus status;
    /**
     * Both the timer period in milliseconds and the step by which currentTime advances per frame.
     */
    public long frameInterval;
    public LinkedList<GradientLinePoint> points;
    /**
     * The list's last element, which is the newest point by timestamp and the point where the
     * cursor dot is drawn.
     */
    public GradientLinePoint lastPoint;

    @NotNull
    public DoodleBridge doodleBridge;

    public DoodleCursorContainer(@NotNull Context context, @NotNull String str, @NotNull DoodleBridge doodleBridge) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(str, "owner");
        Intrinsics.checkParameterIsNotNull(doodleBridge, "doodleBridge");
        this.doodleBridge = doodleBridge;
        this.cursorPathLazy = LazyKt.lazy(CursorPathFactory.INSTANCE);
        final class LineDrawerFactory extends Lambda<BrushRenderer> implements Function0<BrushRenderer> {
            @Override
            @NotNull
            public final BrushRenderer invoke() {
                return new BrushRenderer(DoodleCursorContainer.this.getDoodleBridge());
            }

            public LineDrawerFactory() {
                super(0);
            }
        }
        this.lineDrawerLazy = LazyKt.lazy(new LineDrawerFactory());
        this.maxAge = AppHolder.DoodleEnv.getInstance().getMaxAge();
        this.lineWidth = AppHolder.DoodleEnv.getInstance().getLineWidth();
        this.hideDelay = 3000;
        this.speed = 1.0f;
        this.lock = new byte[0];
        this.status = PanelStatus.STATUS_CLOSE;
        this.frameInterval = 32;
        this.points = new LinkedList<>();
        // The overlay stays transparent and does not clip its children, so only the drawn trail
        // and cursor are visible.
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(false);
    }

    static {
        PropertyReference1Impl cursorPathProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DoodleCursorContainer.class), "cursorPath", "getCursorPath()Landroid/graphics/Path;");
        Reflection.property1(cursorPathProperty);
        PropertyReference1Impl lineDrawerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DoodleCursorContainer.class), "lineDrawer", "getLineDrawer()Lcom/edu/drariza/doodle/model/shapes/BrushRenderer;");
        Reflection.property1(lineDrawerProperty);
        delegatedProperties = new KProperty[]{cursorPathProperty, lineDrawerProperty};
    }

    public final void onAnimationFrame() {
        // Worked example: with points at ts 900, 950 and 1000, currentTime 1000 and maxAge 100,
        // one frame moves the clock to 1032; 1032 - 900 = 132 > 100, so that point is removed,
        // while 950 gives 82 and stays.
        this.currentTime += this.frameInterval;
        synchronized (this.lock) {
            while (!this.points.isEmpty() && this.currentTime - this.points.getFirst().getTs() > this.maxAge) {
                this.points.remove();
            }
            Unit unit = Unit.INSTANCE;
        }
        Collection<GradientLinePoint> collection = this.points;
        // When the trail has fully expired, clearPoints also disposes the interval, so frames stop
        // until startAnimator runs again.
        if (collection == null || collection.isEmpty()) {
            clearPoints();
        } else {
            invalidate();
        }
    }

    public final void scheduleHide() {
        float currentSpeed = this.speed;
        if (currentSpeed > 0) {
            long delay = (long) (this.hideDelay / currentSpeed);
            Disposable disposable = this.hideDisposable;
            // Any pending hide is cancelled, so only the delay counted from the latest point
            // applies.
            if (disposable != null) {
                disposable.dispose();
            }
            this.hideDisposable = Flowable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                @Override
                public final void accept(Long l) {
                    DoodleCursorContainer container = DoodleCursorContainer.this;
                    // Speed is checked again when the timer fires, so a speed set to 0 in the
                    // meantime keeps the cursor visible.
                    if (container.speed > 0) {
                        container.status = PanelStatus.STATUS_CLOSE;
                        container.clearPoints();
                    }
                }
            });
        }
    }

    private final Path getCursorPath() {
        Lazy lazy = this.cursorPathLazy;
        KProperty property = delegatedProperties[0];
        return (Path) lazy.getValue();
    }

    private final BrushRenderer getLineDrawer() {
        Lazy lazy = this.lineDrawerLazy;
        KProperty property = delegatedProperties[1];
        return (BrushRenderer) lazy.getValue();
    }

    public final void addPoint(@NotNull Point point) {
        Intrinsics.checkParameterIsNotNull(point, "point");
        int size = this.points.size();
        // New points normally go at the end. An older point is placed before the first stored
        // point with a larger ts; for example, ts 25 into [10, 20, 30] finds 30 at index 2 and
        // gives [10, 20, 25, 30].
        if (this.points.size() > 0 && this.points.getLast().getTs() > point.ts.longValue()) {
            Iterator<GradientLinePoint> it = this.points.iterator();
            GradientLinePoint later = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                GradientLinePoint next = it.next();
                Long ts = point.ts;
                Intrinsics.checkNotNullExpressionValue(ts, "point.ts");
                if (next.getTs() > ts.longValue()) {
                    later = next;
                    break;
                }
            }
            if (later != null) {
                size = this.points.indexOf(later);
            }
        }
        LinkedList<GradientLinePoint> linkedList = this.points;
        float floatValue = point.x.floatValue();
        float floatValue2 = point.y.floatValue();
        Long ts2 = point.ts;
        Intrinsics.checkNotNullExpressionValue(ts2, "point.ts");
        // Both width arguments start at lineWidth; drawPoints later rescales the width according
        // to the point's place in the trail.
        linkedList.add(size, new GradientLinePoint(floatValue, floatValue2, ts2.longValue(), point.pressure.floatValue(), this.lineWidth, 1.0f, 0.0f, this.lineWidth));
    }

    public final void clearPoints() {
        // Only the list is cleared; status and lastPoint are kept, so onDraw can still show an
        // open cursor without a trail.
        synchronized (this.lock) {
            this.points.clear();
            Unit unit = Unit.INSTANCE;
        }
        invalidate();
        Disposable disposable = this.animatorDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @NotNull
    public final DoodleBridge getDoodleBridge() {
        return this.doodleBridge;
    }

    @Override // android.view.View
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        List<GradientLinePoint> list;
        synchronized (this.lock) {
            // The snapshot lets drawing run without holding the lock. It is a shallow copy, so the
            // width and alpha set while drawing land on the stored point objects.
            list = CollectionsKt.toMutableList((Collection) this.points);
            Unit unit = Unit.INSTANCE;
        }
        if (list != null && !list.isEmpty()) {
            drawPoints(canvas, list);
        }
        // The cursor is skipped outright only when there is no trail and the status is closed;
        // drawCursor applies its own check as well.
        if ((list == null || list.isEmpty()) && this.status == PanelStatus.STATUS_CLOSE) {
            return;
        }
        drawCursor(canvas);
    }

    public final void setDoodleBridge(@NotNull DoodleBridge doodleBridge) {
        Intrinsics.checkParameterIsNotNull(doodleBridge, "<set-?>");
        this.doodleBridge = doodleBridge;
    }

    @Override // k.p.c.i0.tool.StrokeListener
    public void onStrokePoint(int i2, @NotNull Point point) {
        Intrinsics.checkParameterIsNotNull(point, "point");
        // The color is updated for every incoming point, even one then dropped as a duplicate.
        this.color = i2;
        synchronized (this.lock) {
            GradientLinePoint samePoint = null;
            // A point whose ts is already stored is ignored entirely, without restarting the hide
            // timer or the animator.
            for (GradientLinePoint linePoint : this.points) {
                Long ts = point.ts;
                if (ts != null && linePoint.getTs() == ts.longValue()) {
                    samePoint = linePoint;
                    break;
                }
            }
            if (samePoint != null) {
                return;
            }
            Integer num = point.position;
            // Position 2 marks a close: the status closes, any pending hide is cancelled and the
            // close ts is recorded. Any other position opens the cursor only if it is newer; after
            // a close at ts 500, a late point at 480 leaves it closed, while one at 520 opens it.
            if (num == null || num.intValue() != 2) {
                long strokeTs = point.ts;
                if (strokeTs > this.lastCloseTs) {
                    this.status = PanelStatus.STATUS_OPEN;
                }
            } else {
                this.status = PanelStatus.STATUS_CLOSE;
                Disposable disposable = this.hideDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                Long closeTs = point.ts;
                Intrinsics.checkNotNullExpressionValue(closeTs, "point.ts");
                this.lastCloseTs = closeTs.longValue();
            }
            addPoint(point);
            // After an out-of-order insert, the newest point may not be the one just added, so the
            // cursor and clock follow the list's tail.
            this.lastPoint = CollectionsKt.lastOrNull(this.points);
            GradientLinePoint gradientLinePoint = this.lastPoint;
            if (gradientLinePoint != null) {
                this.currentTime = gradientLinePoint.getTs();
                Unit unit = Unit.INSTANCE;
            }
        }
        // Both run after the lock is released: the hide countdown restarts, and frames begin if
        // they are not already running.
        scheduleHide();
        startAnimator();
    }

    @Override // k.p.c.i0.tool.StrokeListener
    public void onStrokeStart() {
        // Resetting lastCloseTs to 0 lets any point of the new stroke reopen the cursor.
        // clearPoints then redraws and stops the frame timer.
        this.status = PanelStatus.STATUS_CLOSE;
        this.lastCloseTs = 0;
        synchronized (this.lock) {
            this.points.clear();
            Unit unit = Unit.INSTANCE;
        }
        this.lastPoint = null;
        clearPoints();
    }

    public final void startAnimator() {
        Disposable disposable = this.animatorDisposable;
        // A new timer is started only when there is none or when the current one is disposed.
        // One frame then runs immediately.
        if (disposable == null || disposable.isDisposed()) {
            // Ticks are produced on the io scheduler and handled on the main thread, so pruning
            // and invalidate run there.
            this.animatorDisposable = Flowable.interval(this.frameInterval, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                @Override
                public final void accept(Long l) {
                    DoodleCursorContainer.this.onAnimationFrame();
                }
            });
            onAnimationFrame();
        }
    }

    public final void drawCursor(Canvas canvas) {
        GradientLinePoint gradientLinePoint = this.lastPoint;
        if (gradientLinePoint != null && canvas != null
                && (this.status != PanelStatus.STATUS_CLOSE || gradientLinePoint.getWidth() / gradientLinePoint.getRawWidth() >= 0.2)) {
            getLineDrawer().drawDot(canvas, getCursorPath(), gradientLinePoint, this.color, this.status == PanelStatus.STATUS_CLOSE);
        }
    }

    public final void drawPoints(Canvas canvas, List<GradientLinePoint> list) {
        int size = list.size();
        int i2 = 0;
        for (GradientLinePoint linePoint : list) {
            // Index i gets alpha i / size and width i * rawWidth / size. With 4 points, for
            // example, alphas are 0, 0.25, 0.5 and 0.75, so the oldest point is invisible and the
            // newest is strongest.
            linePoint.setAlpha(((float) i2) / ((float) size));
            linePoint.setWidth((((float) i2) * linePoint.getRawWidth()) / ((float) size));
            i2++;
        }
        if (canvas != null) {
            // The one shared path is reset first so the stroke does not build on geometry from
            // earlier draws.
            getCursorPath().reset();
            getLineDrawer().drawStroke(canvas, getCursorPath(), list, this.color);
        }
    }
}
