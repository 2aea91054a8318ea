/*
 * Callback that receives a single JSONObject result through one method.
 */
package app.json;

import org.json.JSONObject;

public interface JsonCallback {
    void onJsonResult(JSONObject result);
}
