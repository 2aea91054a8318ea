/*
 * Monitor listener registered in WebXHelper.init that only logs what it receives: status and
 * duration reports, and events with category, metric and extra data. Nothing is stored or
 * forwarded.
 */
package app.webview;

import com.bytedance.common.utility.Logger;

import webx.monitor.MonitorListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WebXMonitorListener implements MonitorListener {
	@Override
	public void monitorStatusAndDuration(@NotNull String serviceName, int status, @Nullable JSONObject duration, @Nullable JSONObject logExtra) {
		Intrinsics.checkNotNullParameter(serviceName, "serviceName");
		// String concatenation prints null JSON arguments as "null".
		Logger.d("WebXHelper", "WebXHelper init monitorStatusAndDuration serviceName: " + serviceName + "  status: " + status + " duration: " + duration + " logExtra: " + logExtra);
	}

	@Override
	public void monitorEvent(@NotNull String serviceName, @Nullable JSONObject category, @Nullable JSONObject metric, @Nullable JSONObject logExtra) {
		Intrinsics.checkNotNullParameter(serviceName, "serviceName");
		// Messages use the "WebXHelper" log tag, so they appear alongside the init timing log.
		Logger.d("WebXHelper", "WebXHelper init monitorEvent serviceName: " + serviceName + " category: " + category + " metric: " + metric + " logExtra: " + logExtra);
	}
}
