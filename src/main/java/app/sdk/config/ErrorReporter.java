package app.sdk.config;

import org.jetbrains.annotations.NotNull;

/**
 * Takes the SDK's log lines (priority as android.util.Log's, tag, message); true means the line was
 * taken, false lets the SDK write it to logcat itself.
 */
public interface ErrorReporter {
    boolean report(int priority, @NotNull String tag, @NotNull String message);
}
