package app.runtime;

/**
 * Output sink used by the logging runtime.
 */
public interface LogPrinter {
    void print(String tag, String message, Logger2.LogLevel level);
}
