/*
 * Replays remote stroke points behind a short buffering delay. handlePacket decodes packets on an
 * executor thread and hands each TraceAction's points to addPoints, which drops late or throttled
 * traces and merges the rest into pointQueue by timestamp. A 16 ms timer started by scheduleTick
 * runs tick, which advances playbackTime, keeps it within maxDelay of the newest point, and passes
 * due points, or an interpolated one across long gaps, to the bridge's renderer. Filling and
 * draining run on different threads and share lock.
 */
package doodle.draw;

import android.graphics.Color;

import app.doodle.bridge.DrawBridge;
import core.classroom.feature.doodle.model.DoodleEvent;
import app.doodle.action.BaseAction;
import app.doodle.action.TraceAction;
import k.p.c.i0.tool.StrokeListener;
import app.board.convert.DoodleConvertKt;
import app.board.convert.DoodleExecutor;
import app.board.convert.WeakLoggerDelegate;
import edu.drariza.board.Point;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import io.reactivex.schedulers.Schedulers;

/**
 * 绘制控制器，插值，动画等
 */
public final class StrokeController {

    @NotNull
    public final DrawBridge drawBridge;

    public StrokeController(@NotNull DrawBridge drawBridge) {
        Intrinsics.checkParameterIsNotNull(drawBridge, "drawBridge");
        this.drawBridge = drawBridge;
    }


    //几倍速
    public float speed = 1;

    /**
     * Set by reset; addPoints throttles only within 3000 ms of it, and while it is still 0 it
     * never throttles.
     */
    public long startTime;

    /**
     * Grows by 16*speed per tick in the same time base as Point.ts; reset sets it back to 0.
     */
    public long playbackTime; // 当前播放到的相对完整时间戳

    /**
     * Updated by every addPoints call that passes the lateness checks, whether or not that call is
     * then throttled.
     */
    public long lastSendTime; // 上一次落点时间

    /**
     * Holds the parsed color of the latest trace and is passed as the first argument of each
     * onStrokePoint call.
     */
    public int pageIndex;

    /**
     * Also the timer period and the unit of the 3x, 8x and half-interval thresholds; tick's
     * advance uses a literal 16.
     */
    public long frameInterval = 16; // 每个tick的时间

    public Point lastPoint; // 上一个画的点

    public boolean started; // 已开始播放

    /**
     * Fixed at construction as 50 * 16 = 800 ms; later changes to frameInterval do not affect it.
     */
    public final long maxDelay = 50 * frameInterval; // 最大延迟时间，控制时钟暂停或快进

    /**
     * Kept in timestamp order by addPoints; filled on the executor thread and drained by tick.
     */
    public LinkedList<Point> pointQueue = new LinkedList<>();

    public Disposable timerDisposable;

    public final byte[] lock = new byte[0];

    /**
     * Looked up on each call and may be null, so every draw checks it.
     */
    @Nullable
    public StrokeListener getRenderer() {
        return drawBridge.getRenderer();
    }

    /**
     * Requires a non-empty pointQueue and a set lastPoint; tick calls it under lock only on a tick
     * that drained nothing.
     */
    public void drawInterpolated() {
        Point curPoint = pointQueue.getFirst();
        long curTime = playbackTime;
        long preTime = lastPoint.ts;
        long preDelta = curTime - preTime;
        long nextDelta = curPoint.ts - curTime;


        // Interpolates only when the next real point is more than 3 * 16 = 48 ms away, and not
        // when it sits at lastPoint's coordinates.
        if (nextDelta > (3 * frameInterval)) {
            if (Intrinsics.areEqual(lastPoint.x, curPoint.x) && Intrinsics.areEqual(lastPoint.y, curPoint.y)) {
                return;
            }
            // 插值
            Point.Builder b = new Point.Builder();
            // Example: lastPoint.x is 0 at ts 100, next x is 100 at ts 200, playback is at 120.
            // Then preDelta is 20, nextDelta is 80, and x = (0*80 + 100*20) / 100 = 20.
            b.x((int) ((lastPoint.x * nextDelta + curPoint.x * preDelta) / (preDelta + nextDelta)));
            b.y((int) ((lastPoint.y * nextDelta + curPoint.y * preDelta) / (preDelta + nextDelta)));
            b.ts(curTime);
            b.position(lastPoint.position);
            // The synthetic point, stamped at playback time, becomes the base for the next tick,
            // while the queued target stays for drainQueue.
            lastPoint = b.build();
            StrokeListener renderer = getRenderer();
            if (renderer != null) {
                renderer.onStrokePoint(pageIndex, lastPoint);
            }
        }
    }

    // 消费数据队列
    public int drainQueue() {
        // Removes head points due within 20*speed ms of playbackTime and returns how many were
        // removed, drawn or not.
        int drained = 0;
        while (!pointQueue.isEmpty() && pointQueue.getFirst().ts <= playbackTime + (long) (20 * speed)) {
            drained += 1;
            Point point = pointQueue.getFirst();
            // Points less than 8 ms after lastPoint are removed undrawn. Example: lastPoint at 100
            // with 104 and 110 queued: 104 is skipped because 104 < 108, and 110 is drawn.
            if ((lastPoint == null) || point.ts >= lastPoint.ts + (frameInterval / 2)) {
                lastPoint = point;
                StrokeListener renderer = getRenderer();
                if (renderer != null) {
                    renderer.onStrokePoint(pageIndex, lastPoint);
                }
            }
            pointQueue.remove();
        }
        return drained;
    }

    // tick消费一个点
    public void tick() {
        // The clock stops but the timer keeps firing.
        if (speed <= 0) {
            return; // 暂停回放
        }
        playbackTime += (long) (16 * speed);
        // 超过时间，退出等待
        synchronized (lock) {
            // Catch-up only moves forward. Example: newest point at 5000 and clock at 4000: 4800 <
            // 5000, so the clock jumps to 4200.
            if (!pointQueue.isEmpty() && playbackTime + maxDelay < pointQueue.getLast().ts) {
                playbackTime = pointQueue.getLast().ts - maxDelay;
            }
        }

        // 首先确定有数据了，并且时间差也在范围内才开始
        if (!started) {
            // Buffers until the queue spans at least maxDelay from its first to its last point,
            // or until playback time reaches the first point; nothing is drawn before then.
            synchronized (lock) {
                // Example: right after scheduleTick with a queue spanning 300 ms, the clock is 500
                // ms before the first point, so start waits about 32 ticks.
                if (pointQueue.size() > 0 && (pointQueue.getLast().ts >= pointQueue.getFirst().ts + maxDelay
                        || playbackTime >= pointQueue.getFirst().ts)) {
                    started = true;
                }
            }
        } else {
            synchronized (lock) {
                // 正式开始
                if (!pointQueue.isEmpty()) {

                    if (playbackTime == 0) {
                        playbackTime = pointQueue.getLast().ts - maxDelay;
                    }

                    // 正常的绘制
                    if (drainQueue() <= 0) {
                        if (lastPoint != null) {
                            drawInterpolated();
                        }
                    }

                    // An empty queue stops the timer; the next addPoints restarts it through
                    // scheduleTick.
                    if (pointQueue.isEmpty()) {
                        cancelTick();
                    }

                }
            }
        }
    }

    /**
     * Signals onStrokeStart first, then drops queued points and the timer under lock, and zeroes
     * the clock, lastPoint and throttle state.
     */
    public void reset() {
        StrokeListener renderer = getRenderer();
        if (renderer != null) {
            renderer.onStrokeStart();
        }
        synchronized (lock) {
            pointQueue.clear();
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
        }
        playbackTime = 0;
        lastPoint = null;
        started = false;
        startTime = System.currentTimeMillis();
        lastSendTime = 0;
    }

    /**
     * Does nothing on an empty queue or while a timer is live; new points then join the running
     * playback.
     */
    public void scheduleTick() {
        if (pointQueue.isEmpty()) {
            return;
        }
        if (timerDisposable == null || (timerDisposable != null && timerDisposable.isDisposed())) {
            synchronized (lock) {
                // Starts the clock 800 ms behind the newest point, so traces that arrive later
                // with later timestamps still land ahead of it.
                playbackTime = pointQueue.getLast().ts - maxDelay;
            }
            started = false;
            // Ticks arrive on an RxJava scheduler thread rather than the caller's, hence the lock
            // around queue access.
            timerDisposable = Flowable.interval(frameInterval, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public final void accept(Long time) {
                            tick();
                        }
                    });
        }
    }

    /**
     * Leaves the queue intact; the next scheduleTick sees the disposed timer and starts a new one.
     */
    public void cancelTick() {
        started = false;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Returns at once; an empty decode does nothing, and any exception, a null doodleId included,
     * is logged under handle_trace_msg_fail and dropped.
     */
    public void handlePacket(@NotNull String owner, @NotNull byte[] packetListData) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(packetListData, "packetListData");
        DoodleExecutor.getInst().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    List<DoodleEvent> decodeEvents = DoodleConvertKt.decodeEvents(packetListData);
                    if (decodeEvents == null || decodeEvents.isEmpty()) {
                        return;
                    }

                    for(DoodleEvent doodleEvent : decodeEvents) {
                        StrokeController.this.handleEvent(owner, doodleEvent);
                    }
                } catch (Exception e) {
                    WeakLoggerDelegate.instance.monitorErrorEvent("handle_trace_msg_fail", e, null);
                }
            }
        });
    }

    /**
     * The doodleId argument is not read; the event's own id is passed on, so dispatchEvent's id
     * check matches.
     */
    public void handleEvent(String doodleId, DoodleEvent doodleEvent) {
        List arrayList = new ArrayList();
        arrayList.add(doodleEvent);
        String eventDoodleId = doodleEvent.getDoodleId();
        Intrinsics.checkExpressionValueIsNotNull(eventDoodleId, "doodleEvent.doodleId");
        handleEvents(eventDoodleId, arrayList);
    }

    public void handleEvents(String doodleId, List<? extends DoodleEvent> events) {
        if (events == null || events.isEmpty()) {
            return;
        }
        for (DoodleEvent event : events) {
            dispatchEvent(event, doodleId);
        }
    }

    public void dispatchEvent(DoodleEvent doodleEvent, String doodleId) {
        if (!Intrinsics.areEqual(doodleEvent.getDoodleId(), doodleId)) {
            return;
        }
        Iterable<? extends BaseAction> iterable = doodleEvent.getActions();
        if (iterable != null) {
            for (BaseAction baseAction : iterable) {
                Intrinsics.checkExpressionValueIsNotNull(baseAction, "it");
                handleItem(baseAction);
            }
        }
    }

    /**
     * Non-trace items and traces without points are ignored, because addPoints reads the first
     * point and needs one.
     */
    public void handleItem(BaseAction baseAction) {
        if (baseAction instanceof TraceAction) {
            TraceAction traceAction = (TraceAction) baseAction;
            Collection traceInfos = traceAction.getPoints();
            if (traceInfos == null || traceInfos.isEmpty()) {
                return;
            }
            addPoints(traceAction);
        }
    }

    /**
     * Prefixes '#'; any parse failure, null input included, yields a fixed fallback color.
     */
    public int parseColor(String color) {
        int parsed;
        try {
            parsed = Color.parseColor("#" + color);
        } catch (Throwable ignored) {
            parsed = Color.parseColor("#FD3042");
        }
        return parsed;
    }

    public void addPoints(TraceAction trace) {
        List<Point> points = trace.getPoints();
        pageIndex = parseColor(trace.getColor());
        // Traces starting within 8 * 16 = 128 ms of the clock are dropped. Example: with the clock
        // at 1000, a first point at 1100 is dropped and one at 1200 is kept.
        if (CollectionsKt.first(points).ts <= playbackTime + (8 * frameInterval)) {
            return;
        }
        if (pointQueue.size() > 0 && CollectionsKt.first(points).ts < pointQueue.getFirst().ts) {
            return;
        }

        // 记录上一次的画点时间
        long currentTimeMillis = System.currentTimeMillis();
        // Example: speed 2 gives 50 ms; a non-positive speed uses 100.
        int newInterval = speed > 0 ? (int) (100 / speed) : 100;
        //没速度当暂停处理
        if (currentTimeMillis - startTime < 3000 && (currentTimeMillis - lastSendTime) < newInterval) {
            lastSendTime = currentTimeMillis;
            return;
        }
        lastSendTime = currentTimeMillis;
        synchronized (lock) {

            // 新数据插入到队列中第一个晚于其首点的位置之前
            int index = pointQueue.size();
            // Example: with queue 100, 200, 300 and a trace starting at 250, the trace goes in
            // before 300; if the newest queued point is not later, the trace is appended.
            if (pointQueue.size() > 0 && pointQueue.getLast().ts > points.get(0).ts) {
                Point found = null;
                Iterator<Point> iterator = pointQueue.iterator();
                while (iterator.hasNext()) {
                    Point point = iterator.next();
                    if (point.ts > points.get(0).ts) {
                        found = point;
                        break;
                    }
                }

                if (found != null) {
                    index = pointQueue.indexOf(found);
                }
            }
            pointQueue.addAll(index, points);
        }

        scheduleTick();
    }
}
