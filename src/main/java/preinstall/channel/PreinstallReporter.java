/*
 * Sends two preinstall analytics events through AnalyticsLogger: the channel a check found, and
 * the outcome of each check with its reason, with each param passed as a name-value pair.
 */
package preinstall.channel;

import org.jetbrains.annotations.NotNull;

import app.analytics.AnalyticsLogger;
import kotlin.TuplesKt;

/**
 * 预装检查上报：the channel a preinstall check found, and each check's result with its reason.
 */
public final class PreinstallReporter {
    public static final PreinstallReporter INSTANCE = new PreinstallReporter();

    private PreinstallReporter() {
    }

    public final void reportChannel(@NotNull String channel) {
        AnalyticsLogger.logEvent("preinstall_channel", null, TuplesKt.to("channel", channel));
    }

    public final void reportResult(boolean pass, @NotNull String reason) {
        // The boolean is logged as 1 or 0, so a passed check is recorded as pass=1.
        AnalyticsLogger.logEvent("preinstall_check_result", null, TuplesKt.to("pass", pass ? 1 : 0),
                TuplesKt.to("reason", reason));
    }
}
