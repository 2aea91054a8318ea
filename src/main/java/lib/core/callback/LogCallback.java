package lib.core.callback;

/**
 * Receives the VelriNia SDK's log lines (a native library that failed to load, for one); the app's
 * TeldalixInitializer hands them on as error reports.
 */
public interface LogCallback {
    void log(String msg);
}
