package sdk.monitor.worker.trace.impl.wrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import trace.span.CrossSpanTrace;
import trace.span.TimedSpan;
import trace.span.TraceSpan;
import trace.span.wrapper.TraceWrapper;

/**
 * Stand-in for the APM SDK's serial trace wrapper (performance monitoring, served by no
 * registry): the named spans of one CrossSpanTrace, opened and closed by name.
 */
public class SerialWrapper implements TraceWrapper {
    protected final CrossSpanTrace trace;
    protected final Map<String, TraceSpan> openSpans = new ConcurrentHashMap<>();
    protected final Map<String, TimedSpan> timedSpans = new ConcurrentHashMap<>();

    public SerialWrapper(CrossSpanTrace trace) {
        this.trace = trace;
    }

    @Override
    public void start() {
        trace.startLazily();
    }

    @Override
    public TraceSpan startSpan(String spanName) {
        TraceSpan span = trace.startSpan(spanName);
        if (span != null) {
            openSpans.put(spanName, span);
        }
        return span;
    }

    @Override
    public void endSpan(String spanName) {
        TraceSpan span = openSpans.remove(spanName);
        if (span != null) {
            span.end();
        }
    }

    @Override
    public void recordSpan(String spanName, long startTime, long finishTime) {
        TimedSpan span = trace.startTimedSpan(spanName);
        if (span != null) {
            span.recordSpan(startTime, finishTime);
        }
    }

    @Override
    public TimedSpan startTimedSpan(String spanName) {
        TimedSpan span = trace.startTimedSpan(spanName);
        if (span != null) {
            timedSpans.put(spanName, span);
        }
        return span;
    }

    @Override
    public void endSpanAt(String spanName, long finishTime, long startTime) {
        TimedSpan span = timedSpans.remove(spanName);
        if (span != null) {
            span.recordSpan(startTime, finishTime);
        }
    }

    @Override
    public void addTag(String tag, String value) {
        trace.addTag(tag, value);
    }

    @Override
    public void finish() {
        trace.finish();
    }
}
