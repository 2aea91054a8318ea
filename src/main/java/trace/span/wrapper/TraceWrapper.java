/*
 * Name-keyed facade over a trace. Note that endSpanAt takes finishTime before startTime, the
 * reverse of recordSpan's order.
 */
package trace.span.wrapper;

import trace.span.TimedSpan;
import trace.span.TraceSpan;

public interface TraceWrapper {

    void start();

    TraceSpan startSpan(String spanName);

    void endSpan(String spanName);

    void recordSpan(String spanName, long startTime, long finishTime);

    TimedSpan startTimedSpan(String spanName);

    void endSpanAt(String spanName, long finishTime, long startTime);

    void addTag(String tag, String value);

    void finish();
}
