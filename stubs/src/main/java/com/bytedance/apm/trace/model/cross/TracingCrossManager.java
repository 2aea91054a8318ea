package com.bytedance.apm.trace.model.cross;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import trace.span.CrossSpanTrace;

/**
 * Stand-in for the APM SDK's registry of traces that cross processes (performance monitoring,
 * served by no registry): traces by id while they run.
 */
public final class TracingCrossManager {
    private static final Map<Long, CrossSpanTrace> TRACES = new ConcurrentHashMap<>();

    private TracingCrossManager() {
    }

    public static void registerCross(long traceId, CrossSpanTrace trace) {
        TRACES.put(traceId, trace);
    }

    public static void unRegisterCross(long traceId) {
        TRACES.remove(traceId);
    }

    public static CrossSpanTrace getCross(long traceId) {
        return TRACES.get(traceId);
    }
}
