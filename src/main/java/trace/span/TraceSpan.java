/*
 * Span closed explicitly through end() rather than from given times.
 */
package trace.span;

public interface TraceSpan extends SpanBase {

    void end();

    void flush();
}
