// Stand-in for the offline web-resource SDK (falconx; no registry serves it): receives its log events.
package sdk.falconx.log;

import org.json.JSONObject;

public interface WebLogListener {
    void log(String event, JSONObject params);
}
