/*
 * Span recorded after the fact from explicit start and finish times.
 */
package trace.span;

public interface TimedSpan extends SpanBase {

    void recordSpan(long startTimeInMs, long finishTimeInMs);

}
