package k.i.u.a.d;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the SDKMonitor instance of the APM SDK monitor (shrunk name k_2, served by no
 * registry). The real one queues logs and service events with the common params and uploads
 * them; no monitor server is reached here, so every report is dropped.
 */
public final class k_2 {

    /** Common params the monitor adds to every report (session id and a map). */
    public interface i_2 {
        String getSessionId();

        Map<String, String> getCommonParams();
    }

    private final String aid;
    private final JSONObject header;
    private final i_2 params;

    public k_2(String aid, JSONObject header, i_2 params) {
        this.aid = aid;
        this.header = header;
        this.params = params;
    }

    /** A log of the given type. */
    public void a(String logType, JSONObject log) {
    }

    /** A service event with its metrics, category and extra fields. */
    public void a(String serviceName, JSONObject metric, JSONObject category, JSONObject extra) {
    }

    /** A service event with its status. */
    public void a(String serviceName, int status, JSONObject duration, JSONObject extra) {
    }

    /** The same service event under the SDK's own name, as the package SDK's monitor calls it. */
    public void monitorEvent(String serviceName, JSONObject metric, JSONObject category, JSONObject extra) {
        a(serviceName, metric, category, extra);
    }

    /** A sampling switch from the monitor server's settings; with no server every switch is off. */
    public boolean getSwitch(String serviceName) {
        return false;
    }
}
