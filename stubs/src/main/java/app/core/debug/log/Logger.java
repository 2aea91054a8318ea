package app.core.debug.log;

/**
 * Stand-in for the WebX SDK's debug logger (app.core.debug.log.Logger, not served by any registry):
 * what a host sets to receive the SDK's debug lines.
 */
public interface Logger {
    void log(String tag, String message);
}
