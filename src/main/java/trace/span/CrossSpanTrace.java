/*
 * Tracks one named trace through its lifecycle: it is built idle, started once (directly via start
 * or through startLazily), fed spans, tags and native spans while live, then finished. All span
 * work is delegated to the SpanImpl that createSpanImpl builds from the mode. Every recording
 * method checks started && !finished, so calls outside that window are dropped, and span starts
 * return null with a warning. start(true) registers the trace in TracingCrossManager under
 * traceId, and finish removes it again.
 */
package trace.span;

import androidx.annotation.Nullable;

import com.bytedance.apm.trace.model.cross.NativeSpan;
import com.bytedance.apm.trace.model.cross.TracingCrossManager;

import java.util.ArrayList;

import sdk.monitor.base.util.time.Clock;
import sdk.monitor.worker.executor.TaskExecutor;
import sdk.monitor.worker.log.Logger2;
import sdk.monitor.worker.trace.impl.BatchSpanImpl;
import sdk.monitor.worker.trace.impl.SpanImpl;

public class CrossSpanTrace {

    public final String name;
    /**
     * Created by start and set to null by the task that finish posts, so it is only used between
     * those two points.
     */
    public SpanImpl spanImpl;
    public final SpanMode mode;
    public final boolean sampled;
    public long startTimeMillis;
    public boolean started;
    public boolean finished;
    public final long traceId;

    // checked on finish to decide whether the trace must be unregistered from TracingCrossManager
    public boolean crossRegistered;

    public CrossSpanTrace(String name, SpanMode spanMode, boolean sampled) {
        this.name = name;
        // The value from Clock.now() at construction is the key used to register and unregister
        // with TracingCrossManager.
        this.traceId = Clock.now();
        this.mode = spanMode;
        this.sampled = sampled;
    }

    /**
     * Each call builds a fresh SpanImpl and start time. startLazily is the path that skips an
     * already started trace.
     */
    public final void start(boolean enableCross) {
        this.spanImpl = createSpanImpl(mode);
        this.startTimeMillis = System.currentTimeMillis();
        this.spanImpl.onTraceStart(this.startTimeMillis);
        this.started = true;
        if (enableCross) {
            TracingCrossManager.registerCross(this.traceId, this);
            this.crossRegistered = true;
        }
    }

    public long getTraceId() {
        return this.traceId;
    }

    public String getName() {
        return this.name;
    }

    public boolean isSampled() {
        return sampled;
    }

    /**
     * Starts without cross registration, so a lazily started trace never enters
     * TracingCrossManager.
     */
    public synchronized void startLazily() {
        if (started) {
            return;
        }
        start(false);
    }

    @Nullable
    public synchronized TraceSpan startSpan(String spanName) {
        if (!finished && started) {
            return this.spanImpl.startSpan(spanName);
        } else {
            Logger2.getInstance().warn(spanName + " is start after Trace finish or before Trace begin, it will be ignore!!!!");
            return null;
        }
    }

    public synchronized void addTag(String tag, String value) {
        if (!finished && started) {
            this.spanImpl.addTag(tag, value);
        }
    }

    @Nullable
    public synchronized TimedSpan startTimedSpan(String spanName) {
        if (!finished && started) {
            return this.spanImpl.startTimedSpan(spanName);
        } else {
            Logger2.getInstance().warn(spanName + " is start after Trace finish or before Trace begin, it will be ignore!!!!");
            return null;
        }
    }


    /**
     * The finish time is read here on the caller's thread, while onTraceFinish runs later on
     * TaskExecutor. finished is set at once so every gated method rejects later calls, and a
     * second finish does nothing.
     */
    public synchronized void finish() {
        if (!finished && started) {
            final long fMillis = System.currentTimeMillis();

            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    spanImpl.onTraceFinish(fMillis);
                    spanImpl = null;
                }
            });
            this.finished = true;
            if (crossRegistered) {
                TracingCrossManager.unRegisterCross(traceId);
            }
        }
    }

    // only the first non-null native span is anchored to the ticket value
    public synchronized void addNativeSpans(String binderTicketNo, ArrayList<NativeSpan> nativeSpans) {
        // The ticket goes through Long.parseLong, so a non-numeric ticket throws
        // NumberFormatException at the first non-null span. For [null, A, B], A is started at the
        // ticket time, then A and B are both recorded with their own native times.
        if (!finished && started) {
            boolean isBinder = true;
            for (NativeSpan nativeSpan : nativeSpans) {
                if (nativeSpan == null) continue;
                TimedSpan timedSpan = nativeSpan.parseToSpan(this.spanImpl);
                if (isBinder) {
                    timedSpan.startAt(Long.parseLong(binderTicketNo));
                    isBinder = false;
                }
                timedSpan.recordSpan(nativeSpan.getStartTime(), nativeSpan.getFinishTime());
            }
        }
    }

    /**
     * Same as addNativeSpans, except the ticket sets the first non-null span's finish time instead
     * of its start time.
     */
    public synchronized void addNativeSpansAtTime(String binderTicketNo, ArrayList<NativeSpan> nativeSpans) {
        if (!finished && started) {
            boolean isBinder = true;
            for (NativeSpan nativeSpan : nativeSpans) {
                if (nativeSpan == null) continue;
                TimedSpan timedSpan = nativeSpan.parseToSpan(this.spanImpl);
                if (isBinder) {
                    timedSpan.finishAt(Long.parseLong(binderTicketNo));
                    isBinder = false;
                }
                timedSpan.recordSpan(nativeSpan.getStartTime(), nativeSpan.getFinishTime());
            }
        }
    }

    /**
     * Gives BATCH, the only SpanMode, a BatchSpanImpl bound to this trace.
     */
    public final SpanImpl createSpanImpl(SpanMode spanMode) {
        switch (spanMode) {
            case BATCH:
                return new BatchSpanImpl(this);
        }
        return null;
    }
}
