package webx.monitor;

import org.json.JSONObject;

/**
 * Stand-in for the WebX SDK's monitor listener (webx.monitor.MonitorListener, not served by any
 * registry): what the app registers to hear the SDK's own status and event reports.
 */
public interface MonitorListener {
    void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject logExtra);

    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtra);
}
