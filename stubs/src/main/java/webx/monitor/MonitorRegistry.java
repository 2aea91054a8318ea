package webx.monitor;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the WebX SDK's monitor registry (webx.monitor.MonitorRegistry, not served by any
 * registry; the SDK reports through it to the APM server). It keeps the registered listeners and
 * hands each report to all of them; the stand-in itself sends nothing anywhere.
 */
public final class MonitorRegistry {

    private static final List<MonitorListener> listeners = new CopyOnWriteArrayList<>();

    private MonitorRegistry() {
    }

    public static void register(MonitorListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject logExtra) {
        for (MonitorListener listener : listeners) {
            listener.monitorStatusAndDuration(serviceName, status, duration, logExtra);
        }
    }

    public static void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtra) {
        for (MonitorListener listener : listeners) {
            listener.monitorEvent(serviceName, category, metric, logExtra);
        }
    }
}
