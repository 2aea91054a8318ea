// Stand-in for app.monitor.Monitor, the APM SDK's status-and-duration monitor entry (no registry serves
// the APM SDK): report(service, status, duration, extra) only writes the report to the log; nothing is uploaded.
package app.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class Monitor {
    private Monitor() {
    }

    public static void report(String serviceName, int status, JSONObject duration, JSONObject extra) {
        Log.d("Monitor", serviceName + " status=" + status + " " + duration);
    }
}
