/*
 * Gives the speech code one logging entry point. Each method null-checks its arguments and
 * forwards the message and a copy of the detail strings to a different AppLog method, always under
 * the "speech-service" tag.
 */
package app.speech;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import app.logging.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechLogger {
    @NotNull
    public static final SpeechLogger instance = new SpeechLogger();

    public final void info(@NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        // Arrays.copyOf passes AppLog a fresh array, so the logger never sees later changes to the
        // caller's varargs array.
        AppLog.INSTANCE.logDebugIfEnabled("speech-service", message, Arrays.copyOf(details, details.length));
    }

    public final void warn(@NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        AppLog.INSTANCE.logError("speech-service", message, Arrays.copyOf(details, details.length));
    }

    public final void debug(@NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        AppLog.INSTANCE.logInfo("speech-service", message, Arrays.copyOf(details, details.length));
    }

    public final void error(@NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        AppLog.INSTANCE.logWarning("speech-service", message, Arrays.copyOf(details, details.length));
    }
}
