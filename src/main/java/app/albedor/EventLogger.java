/*
 * Sends each finished event builder to one static EventSender as its name plus a JSON copy of its
 * params. dispatch can first run the builder through an EventHandler chain, and the JSON is built
 * only after the chain ends, so handlers see and can change the params.
 */
package app.albedor;

import android.util.Log;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

public class EventLogger {
    /**
     * Must be set through setSender before events go out; while it is null, onEvent throws and the
     * error is only logged.
     */
    public static EventSender sender;

    public static void setSender(EventSender eventSender) {
        sender = eventSender;
    }

    public static void dispatch(EventHandler handler, EventBuilder builder) {
        try {
            if (handler == null) {
                // With no chain, the event is sent directly.
                sender.onEvent(builder.eventName, builder.getParams().toJson());
                return;
            }

            // A failing handler ends the chain; the event is still sent.
            EventHandler current = handler;
            while (current != null) {
                try {
                    current.handleTrackEvent(builder);
                    current = current.getNextHandler();
                } catch (Exception e) {
                    break;
                }
            }

            sender.onEvent(builder.eventName, builder.getParams().toJson());
            return;
        } catch (Throwable e) {
            Log.d("EventLogger", e.toString());
        }
    }

    public static void sendEvent(EventBuilder builder) {
        if (builder == null) {
            return;
        }
        try {

            sender.onEvent(builder.eventName, builder.getParams().toJson());
        } catch (Throwable e) {
            Logger.e("EventLogger", e.getMessage(), e);
        }
    }

    public interface EventSender {
        void onEvent(String eventName, JSONObject params);
    }

}
