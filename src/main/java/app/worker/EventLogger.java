package app.worker;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

/**
 * Monitor events of the image pipeline (image requests, memory events). The monitoring SDK that
 * would upload them is a stand-in here, so each event is written to the log.
 */
public final class EventLogger {
    public static void logEvent(String eventName, JSONObject extra) {
        Logger.d("EventLogger", eventName + " " + extra);
    }

    public static void logEvent(String eventName, JSONObject category, JSONObject metric, JSONObject extra) {
        Logger.d("EventLogger", eventName + " " + category + " " + metric + " " + extra);
    }

    public static void logEvent(String uri, int httpStatus, String serverIp, long duration, JSONObject extra) {
        Logger.d("EventLogger", "image request " + uri + " status " + httpStatus + " ip " + serverIp + " " + duration + "ms " + extra);
    }
}
