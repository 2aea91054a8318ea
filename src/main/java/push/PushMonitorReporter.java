/*
 * Passes push SDK monitor events to EventLogger; note that the argument order changes, with
 * categoryJson passed before metricJson.
 */
package push;

import org.json.JSONObject;

import app.worker.EventLogger;

import push.core.monitor.MonitorListener;

public final class PushMonitorReporter implements MonitorListener {
    public static final PushMonitorReporter INSTANCE = new PushMonitorReporter();

    @Override
    public final void monitorEvent(String serviceName, JSONObject metricJson, JSONObject categoryJson, JSONObject param) {
        EventLogger.logEvent(serviceName, categoryJson, metricJson, param);
    }
}
