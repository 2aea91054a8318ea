package pay;

import common.tracking.AppLogSender;

import org.json.JSONObject;

/**
 * The wallet modules' event tracker (image loader, offline web, settings, cash desk): each event with
 * its params goes to the app's analytics sender.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event, JSONObject params) {
        AppLogSender.send(event, params);
    }

    public void track(String event, JSONObject params) {
        onEvent(event, params);
    }
}
