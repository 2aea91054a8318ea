package app.sdk.settings;

/**
 * The two log switches set before the AppLog SDK starts: AppLogInitializer turns verbose logging
 * off and event logging on, on every start, network or not.
 */
public final class LogSettings {
    public static volatile boolean verbose;
    public static volatile boolean enabled;

    private LogSettings() {
    }

    public static void configure(boolean verbose, boolean enabled) {
        LogSettings.verbose = verbose;
        LogSettings.enabled = enabled;
    }
}
