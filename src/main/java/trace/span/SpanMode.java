/*
 * Span implementation choice; createSpanImpl maps BATCH to BatchSpanImpl.
 */
package trace.span;

public enum SpanMode {
    BATCH
}
