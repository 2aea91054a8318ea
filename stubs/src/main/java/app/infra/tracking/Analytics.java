// Stand-in for the APM SDK's status monitor (app.infra.tracking.Analytics), which no registry serves.
// There is no monitor server here: status events are written to the log only.
package app.infra.tracking;

import android.util.Log;

import org.json.JSONObject;

public final class Analytics {
    private Analytics() {
    }

    /** Reports a service's status (for example 1 done, 0 failed) with its extra values. */
    public static void logEvent(String serviceName, int status, JSONObject extra) {
        Log.d("Analytics", serviceName + " " + status + " " + extra);
    }
}
