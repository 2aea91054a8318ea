/*
 * Chooses which wrapper class TraceWrapperFactory.create puts around a new trace.
 */
package trace.span.wrapper;

public enum WrapperMode {
    PARALLEL_WRAPPER_MODE, SERIAL_WRAPPER_MODE
}
