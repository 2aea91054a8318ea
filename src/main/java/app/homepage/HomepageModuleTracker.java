/*
 * Logs homepage module analytics: show and click events, each carrying the module name under
 * module_name.
 */
package app.homepage;

import app.analytics.AnalyticsLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomepageModuleTracker {
    public final void trackModuleShow(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        AnalyticsLogger.logEvent("homepage_module_show", null, TuplesKt.to("module_name", name));
    }

    /**
     * Same payload as trackModuleShow; only the event name differs.
     */
    public final void trackModuleClick(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        AnalyticsLogger.logEvent("homepage_module_click", null, TuplesKt.to("module_name", name));
    }
}
