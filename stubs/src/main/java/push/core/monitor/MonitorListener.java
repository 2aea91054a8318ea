// Stands in for push.core.monitor.MonitorListener of the push SDK (served by no registry): the SDK's
// monitor reports, handed to the app's monitor.
package push.core.monitor;

import org.json.JSONObject;

public interface MonitorListener {
    void monitorEvent(String serviceName, JSONObject metricJson, JSONObject categoryJson, JSONObject param);
}
