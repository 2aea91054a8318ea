package app.deeplink.monitor;

import org.json.JSONObject;

/**
 * One monitor report held in the queue until the monitor SDK is ready. A flush sends it once,
 * when it removes it from the queue.
 */
public class MonitorEvent {
    public String name;
    public int status;
    public JSONObject metrics;
    public JSONObject dimensions;

    public MonitorEvent() {

    }

    public MonitorEvent(String eventName, int state, JSONObject metricsObj, JSONObject dimensionsObj) {
        this.name = eventName;
        this.status = state;
        this.metrics = metricsObj;
        this.dimensions = dimensionsObj;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public JSONObject getMetrics() {
        return metrics;
    }

    public JSONObject getDimensions() {
        return dimensions;
    }
}
