/*
 * Wraps a newly built CrossSpanTrace in a ParallelWrapper or a SerialWrapper, chosen by
 * WrapperMode. The name, spanMode and sampled values pass straight through to the trace, so each
 * call yields an independent, not yet started trace.
 */
package trace.span.wrapper;

import sdk.monitor.worker.trace.impl.wrapper.ParallelWrapper;
import sdk.monitor.worker.trace.impl.wrapper.SerialWrapper;
import trace.span.CrossSpanTrace;
import trace.span.SpanMode;

public class TraceWrapperFactory {

    public static TraceWrapper create(String name, SpanMode spanMode, WrapperMode wrapperMode, boolean sampled) {
        switch (wrapperMode) {
            case PARALLEL_WRAPPER_MODE:
                return new ParallelWrapper(new CrossSpanTrace(name, spanMode, sampled));
            case SERIAL_WRAPPER_MODE:
                return new SerialWrapper(new CrossSpanTrace(name, spanMode, sampled));
        }
        return null;
    }
}
