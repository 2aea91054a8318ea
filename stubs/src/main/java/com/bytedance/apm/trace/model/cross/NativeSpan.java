package com.bytedance.apm.trace.model.cross;

import sdk.monitor.worker.trace.impl.SpanImpl;
import trace.span.TimedSpan;

/**
 * Stand-in for the APM SDK's span recorded on the native side of a binder call (performance
 * monitoring, served by no registry): a name with start and finish times in milliseconds.
 */
public class NativeSpan {
    private final String name;
    private final long startTime;
    private final long finishTime;

    public NativeSpan(String name, long startTime, long finishTime) {
        this.name = name;
        this.startTime = startTime;
        this.finishTime = finishTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    /** A timed span of the given trace under this span's name. */
    public TimedSpan parseToSpan(SpanImpl spanImpl) {
        return spanImpl.startTimedSpan(name);
    }
}
