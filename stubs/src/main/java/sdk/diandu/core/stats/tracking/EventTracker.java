package sdk.diandu.core.stats.tracking;

import android.util.Log;

/**
 * Stand-in for the click-read SDK's statistics tracker (its SDK exists nowhere in the sources and
 * no registry serves it). No statistics server: each event is logged only.
 */
public class EventTracker {
    public static void onEvent(String eventId, String value) {
        Log.d("EventTracker", eventId + " " + value);
    }

    public static void onEvent(String eventId, String label, String extra, String value) {
        Log.d("EventTracker", eventId + " " + label + " " + extra + " " + value);
    }
}
