/*
 * Every entry point ends in send(String, JSONObject), which makes one TeaAgent call; a Bundle is
 * first copied key by key into a JSONObject.
 */
package common.tracking;

import android.os.Bundle;
import com.ss.android.common.applog.TeaAgent;
import org.json.JSONException;
import org.json.JSONObject;

/** Sends a v3 analytics event (name + params) to the analytics backend (TeaAgent). */
public final class AppLogSender {

    private AppLogSender() {
    }

    public static void send(String event, JSONObject params) {
        // Null params becomes an empty JSONObject, so TeaAgent always gets an object; the category
        // is always event_v3.
        TeaAgent.onEvent(null, "event_v3", event, null, 0L, 0L, params != null ? params : new JSONObject());
    }

    public static void send(String event, Bundle params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    // A value that put rejects, such as a non-finite number, is dropped alone, and
                    // the other keys are still sent.
                    json.put(key, params.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
        send(event, json);
    }

    public static void sendEvent(String event, JSONObject params) {
        send(event, params);
    }

    public static void sendEvent(String event, Bundle params) {
        send(event, params);
    }

    public static void sendJson(String event, JSONObject params) {
        send(event, params);
    }

    public static void onEvent(String event, JSONObject params) {
        send(event, params);
    }
}
