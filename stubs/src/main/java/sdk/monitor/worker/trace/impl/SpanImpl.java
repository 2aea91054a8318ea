package sdk.monitor.worker.trace.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import trace.span.TimedSpan;
import trace.span.TraceSpan;

/**
 * Stand-in for the APM SDK's span holder of one trace (performance monitoring, served by no
 * registry): it keeps the trace's tags and spans with their times; BatchSpanImpl is the one kind
 * the trace creates. Nothing is uploaded: there is no APM server.
 */
public abstract class SpanImpl {
    public final Map<String, String> tags = new LinkedHashMap<>();
    public long traceStart;
    public long traceFinish;

    public void onTraceStart(long startMillis) {
        traceStart = startMillis;
    }

    public void onTraceFinish(long finishMillis) {
        traceFinish = finishMillis;
    }

    public void addTag(String tag, String value) {
        tags.put(tag, value);
    }

    public TraceSpan startSpan(String spanName) {
        Span span = new Span(this, spanName);
        span.startAt(System.currentTimeMillis());
        return span;
    }

    public TimedSpan startTimedSpan(String spanName) {
        return new Span(this, spanName);
    }

    /** Called by a span when it is finished. */
    protected abstract void onSpanFinished(Span span);

    /** One span: a name with start and finish times in milliseconds. */
    public static class Span implements TraceSpan, TimedSpan {
        private final SpanImpl owner;
        public final String name;
        public final String tag;
        public long startTime;
        public long finishTime;

        public Span(SpanImpl owner, String name) {
            this(owner, name, null);
        }

        public Span(SpanImpl owner, String name, String tag) {
            this.owner = owner;
            this.name = name;
            this.tag = tag;
        }

        @Override
        public long getStartTime() {
            return startTime;
        }

        @Override
        public TraceSpan startChild(String spanName) {
            return owner.startSpan(spanName);
        }

        @Override
        public TraceSpan startChildWithTag(String spanName, String tag) {
            Span child = new Span(owner, spanName, tag);
            child.startAt(System.currentTimeMillis());
            return child;
        }

        @Override
        public TraceSpan startAt(long startTimeInMs) {
            startTime = startTimeInMs;
            return this;
        }

        @Override
        public long getFinishTime() {
            return finishTime;
        }

        @Override
        public TraceSpan finishAt(long finishTimeInMs) {
            finishTime = finishTimeInMs;
            owner.onSpanFinished(this);
            return this;
        }

        @Override
        public void recordSpan(long startTimeInMs, long finishTimeInMs) {
            startTime = startTimeInMs;
            finishAt(finishTimeInMs);
        }

        @Override
        public void end() {
            finishAt(System.currentTimeMillis());
        }

        @Override
        public void flush() {
        }
    }
}
