package sdk.monitor.worker.trace.impl.wrapper;

import trace.span.CrossSpanTrace;

/**
 * Stand-in for the APM SDK's parallel trace wrapper (performance monitoring, served by no
 * registry): spans of one CrossSpanTrace that may overlap; they are kept by name as in
 * SerialWrapper.
 */
public class ParallelWrapper extends SerialWrapper {
    public ParallelWrapper(CrossSpanTrace trace) {
        super(trace);
    }
}
