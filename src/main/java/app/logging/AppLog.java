/*
 * Formats log lines and hands them to Logger at debug, verbose, info, warning or error level. Each
 * level method null-checks its arguments, copies the details array and builds the text through
 * formatMessage. Debug and verbose check isEnabled first; because isEnabled returns true, all five
 * levels currently reach Logger. Callers use the INSTANCE singleton, which holds no state.
 */
package app.logging;

import com.bytedance.common.utility.Logger;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AppLog {
    @NotNull
    public static final AppLog INSTANCE = new AppLog();

    public final String formatMessage(String message, String... details) {
        StringBuilder stringBuilder = new StringBuilder(message);
        for (String detail : details) {
            // Null details are skipped, while a non-null detail, even an empty one, adds " - " and
            // its text. Example: formatMessage("load", "a", null, "b") gives "load - a - b"; with
            // no details the message comes back unchanged.
            if (detail != null) {
                stringBuilder.append(" - " + detail);
            }
        }
        String result = stringBuilder.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "sb.toString()");
        return result;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final void logDebugIfEnabled(@NotNull String tag, @NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        if (isEnabled()) {
            // Arrays.copyOf gives formatMessage a new array of the same length, so the caller's
            // varargs array is not passed on.
            Logger.d(tag, formatMessage(message, Arrays.copyOf(details, details.length)));
        }
    }

    public final void logError(@NotNull String tag, @NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        Logger.e(tag, formatMessage(message, Arrays.copyOf(details, details.length)));
    }

    public final void logInfo(@NotNull String tag, @NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        Logger.i(tag, formatMessage(message, Arrays.copyOf(details, details.length)));
    }

    public final void logVerbose(@NotNull String tag, @NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        if (isEnabled()) {
            Logger.v(tag, formatMessage(message, Arrays.copyOf(details, details.length)));
        }
    }

    public final void logWarning(@NotNull String tag, @NotNull String message, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(details, "details");
        Logger.w(tag, formatMessage(message, Arrays.copyOf(details, details.length)));
    }
}
