/*
 * Common span contract: start and finish times read back or set explicitly, plus child spans.
 */
package trace.span;

public interface SpanBase {

    long getStartTime();

    TraceSpan startChild(String spanName);

    TraceSpan startChildWithTag(String spanName, String tag);

    TraceSpan startAt(long startTimeInMs);

    long getFinishTime();

    TraceSpan finishAt(long finishTimeInMs);

}
