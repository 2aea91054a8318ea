// Stand-in for eventlog.EventReporter, the APM monitor's event call (no registry serves the APM SDK):
// report(service, category, metric, extra) only writes the event to the log; nothing is uploaded.
package eventlog;

import android.util.Log;

import org.json.JSONObject;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.d("EventReporter", serviceName + " " + category);
    }
}
