/*
 * Single-method callback that is handed one JSONObject.
 */
package apm.refresh;

import org.json.JSONObject;

public interface JsonCallback {

    void onData(JSONObject json);

}
