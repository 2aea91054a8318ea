package app.settings3.api;

/**
 * Log sink of the settings manager; isDebug makes misuse throw instead of only being logged.
 */
public interface SettingsLogger {
    void w(String tag, String msg);

    void e(String tag, String msg);

    boolean isDebug();
}
