/*
 * Callback for abnormal reports from HeartbeatReporter, which holds it strongly; the argument is
 * declared nullable.
 */
package app.monitor3;

import org.jetbrains.annotations.Nullable;

public interface ResultListener {

    void onReport(@Nullable ReportData reportData);
}
