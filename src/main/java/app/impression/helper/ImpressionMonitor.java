/*
 * Reports impression component failures to the APM agent located through ServiceManager. Each enum
 * constant carries the event name used as a JSON key, and reporting does nothing when no agent is
 * registered.
 */
package app.impression.helper;

import com.bytedance.services.apm.api.IApmAgent;

import org.json.JSONObject;

import k.i.servicelocator.ServiceManager;

public class ImpressionMonitor {

    public static enum ImpressionMonitorEvent {
        IMPRESSION_SERVICE_NOT_FOUND("impression_service_not_found"),
        IMPRESSION_DB_EXCEPTION("impression_db_exception"),
        NULL_CONTEXT("null_context"),
        EXCEED_UP_LIMIT("exceed_up_limit");

        public String eventName;

        private ImpressionMonitorEvent(String eventName) {
            this.eventName = eventName;
        }
    }

    /**
     * Builds a one-entry object mapping the event name to the category, e.g.
     * impression_service_not_found to the caller's method label, and sends it with an empty second
     * object and the caller's JSON.
     */
    public static void reportComponentImpression(ImpressionMonitorEvent event, String eventCategory, JSONObject apmJson) {
        IApmAgent agent = ServiceManager.get(IApmAgent.class);
        if (null == agent) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(event.eventName, eventCategory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        agent.monitorEvent("component_impression_monitor", json, new JSONObject(), apmJson);
    }
}
