// Stand-in for the APM SDK's event monitor (kit.platform.core.util.monitor.Monitor), which no registry serves.
// There is no monitor server here: events are written to the log only.
package kit.platform.core.util.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class Monitor {
    private Monitor() {
    }

    /** Reports a service event with its category and metric values. */
    public static void logEvent(String serviceName, JSONObject category, JSONObject metric) {
        Log.d("Monitor", serviceName + " " + category + " " + metric);
    }
}
