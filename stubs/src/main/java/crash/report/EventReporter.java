package crash.report;

import android.util.Log;

import crash.event.EventBody;

/**
 * Stand-in for the crash SDK's event reporter (served by no registry). The real one uploads the
 * event to the crash server; here there is none, so the event is written to logcat only.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(EventBody event) {
        Log.w("EventReporter", event.eventName + " " + event.type + ": " + event.message
                + " custom=" + event.customData + " filter=" + event.filterData);
    }
}
