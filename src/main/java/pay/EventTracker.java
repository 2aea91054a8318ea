package pay;

import android.util.Log;

import org.json.JSONObject;

/**
 * The wallet modules' event tracker (image loader, offline web, settings, cash desk). The analytics
 * SDK it reports to is not served, so each event with its params goes to the log only.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }

    public void track(String event, JSONObject params) {
        onEvent(event, params);
    }
}
