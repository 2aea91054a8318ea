package sdk.monitor.worker.trace.impl;

import java.util.ArrayList;
import java.util.List;

import trace.span.CrossSpanTrace;

/**
 * Stand-in for the APM SDK's batch span holder (performance monitoring, served by no registry):
 * the finished spans of the trace are collected and kept; the real one uploads them together when
 * the trace finishes, here there is no APM server.
 */
public final class BatchSpanImpl extends SpanImpl {
    public final CrossSpanTrace trace;
    public final List<Span> finishedSpans = new ArrayList<>();

    public BatchSpanImpl(CrossSpanTrace trace) {
        this.trace = trace;
    }

    @Override
    protected synchronized void onSpanFinished(Span span) {
        finishedSpans.add(span);
    }
}
