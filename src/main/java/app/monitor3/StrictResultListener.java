/*
 * Callback that takes a non-null report; HeartbeatReporter holds these weakly for normal reports
 * and also uses one to route adapter results.
 */
package app.monitor3;

import org.jetbrains.annotations.NotNull;

public interface StrictResultListener {

    void onReport(@NotNull ReportData reportData);
}
