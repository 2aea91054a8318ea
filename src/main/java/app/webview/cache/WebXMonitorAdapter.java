/*
 * Implements the monitor listener that WebXHelper.init registers. Both callbacks only check that
 * serviceName is non-null and ignore their other arguments.
 */
package app.webview.cache;

import webx.monitor.MonitorListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WebXMonitorAdapter implements MonitorListener {
    @Override
    public void monitorEvent(@NotNull String serviceName, @Nullable JSONObject stages, @Nullable JSONObject extra, @Nullable JSONObject referInfo) {
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
    }

    @Override
    public void monitorStatusAndDuration(@NotNull String serviceName, int status, @Nullable JSONObject extra, @Nullable JSONObject referInfo) {
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
    }
}
