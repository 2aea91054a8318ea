package app.log;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry of the query SDK's debug logging (the speech query client and its context): each
 * line goes to the shared "common" logger, CommonLogger.
 */
public final class SdkLogger {

    private SdkLogger() {
    }

    public static void d(@NotNull String tag, @NotNull String... details) {
        CommonLogger.logger.debug(tag, details);
    }
}
