/*
 * Formats log lines for the SDK and routes them either to a reporter registered in SdkRegistry or
 * to Android logcat, under a tag of "QSDK-" plus the subclass's getTag(). The public level methods
 * map to a priority and funnel into println, which builds the text with formatMessage. Debug lines
 * are dropped unless the subclass enables them.
 */
package app.log;

import android.util.Log;

import java.util.Arrays;

import app.sdk.config.ErrorReporter;
import app.sdk.prefs.SdkRegistry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLogger {
    public abstract boolean isDebugEnabled();

    @NotNull
    public abstract String getTag();

    // Offers the line to the registered reporter first and falls back to logcat
    public final void println(int priority, String tag, String... messages) {
        String message = formatMessage(tag, Arrays.copyOf(messages, messages.length));
        ErrorReporter errorReporter = SdkRegistry.getErrorReporter();
        // The reporter's boolean result decides the fallback: a false result, or no reporter at
        // all, sends the same priority, tag and text to logcat.
        if (errorReporter == null || !errorReporter.report(priority, "QSDK-" + getTag(), message)) {
            Log.println(priority, "QSDK-" + getTag(), message);
        }
    }

    public final void error(@NotNull String tag, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(details, "details");
        // 6 is Android's ERROR priority.
        println(6, tag, Arrays.copyOf(details, details.length));
    }

    public final void warn(@NotNull String tag, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(details, "details");
        println(4, tag, Arrays.copyOf(details, details.length));
    }

    public final void info(@NotNull String tag, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(details, "details");
        println(5, tag, Arrays.copyOf(details, details.length));
    }

    public final void debug(@NotNull String tag, @NotNull String... details) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(details, "details");
        // Checked before formatting, so disabled debug output costs no string building.
        if (isDebugEnabled()) {
            println(3, tag, Arrays.copyOf(details, details.length));
        }
    }

    public final String formatMessage(String tag, String... parts) {
        StringBuilder sb = new StringBuilder(tag);
        // Null parts are skipped: tag "A" with parts "x", null, "y" gives "A - x - y".
        for (String part : parts) {
            if (part != null) {
                sb.append(" - " + part);
            }
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }
}
