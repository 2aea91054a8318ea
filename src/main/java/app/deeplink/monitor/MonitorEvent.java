package app.deeplink.monitor;

import org.json.JSONObject;

/**
 * One monitor report held in the queue until the monitor SDK is ready. pending stays true until
 * the event is sent during a flush.
 */
public class MonitorEvent {
    public String name;
    public int status;
    public JSONObject metrics;
    public JSONObject dimensions;
    public boolean pending;

    public MonitorEvent() {

    }

    public MonitorEvent(String eventName, int state, JSONObject metricsObj, JSONObject dimensionsObj,
                        boolean pendingStatus) {
        this.name = eventName;
        this.status = state;
        this.metrics = metricsObj;
        this.dimensions = dimensionsObj;
        this.pending = pendingStatus;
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

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
