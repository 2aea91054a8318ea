/*
 * onSubTabChanged records the newest name and, when no report is pending, schedules one through
 * postDelayedIo 300 ms later; the report reads the name at send time, then clears the pending
 * flag.
 */
package app.subtab;

import app.analytics.AnalyticsLogger;
import app.util.ThreadUtils2;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the sub-tab view event at most once per 300 ms, with the latest tab name.
 */
public final class SubTabReporter {
    /**
     * Written by the caller and read by the delayed task.
     */
    public volatile String tabName = "";
    public volatile boolean reporting;

    public final void onSubTabChanged(@NotNull String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        this.tabName = tabName;
        // Example: changes to A, B and C at 0, 100 and 200 ms yield one event with C at about 300
        // ms.
        if (!reporting) {
            reporting = true;
            Function0<Unit> task = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    report();
                    return Unit.INSTANCE;
                }

                public final void report() {
                    AnalyticsLogger.logEvent("point_read_subtab_view", null,
                      TuplesKt.to("subtab_name", SubTabReporter.this.tabName));
                    SubTabReporter.this.reporting = false;
                }
            };
            ThreadUtils2.postDelayedIo(null, 300L, task);
        }
    }
}
