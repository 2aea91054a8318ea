/*
 * Holds one incoming bridge message, fixed at construction, and builds outgoing reply strings.
 * Replies are JSON text that nests the call result inside a params object, next to the callback
 * id.
 */
package app.bridge;

import eltato.core.LogKt;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {

    /**
     * A message a page sent over the bridge: its name (the command, also read as its type) and its
     * params, which may be null.
     */
    public final String name;
    public final JSONObject params;

    public BridgeMessage(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return name;
    }

    public JSONObject getParams() {
        return params;
    }

    /**
     * Puts code, func, __msg_type and data under "__params" and the callback id beside it, e.g.
     * code 0 gives {"__params":{"code":0,...},"__callback_id":id}; org.json drops a key whose
     * value is null, and the method returns null after logging if JSONException is raised.
     */
    public static String buildMessage(int code, String func, String msg_type,
                                      JSONObject data, String callback_id) {
        JSONObject params = null;
        JSONObject message = null;
        try {
            params = new JSONObject();
            params.put("code", code);
            params.put("func", func);
            params.put("__msg_type", msg_type);
            params.put("data", data);

            message = new JSONObject();
            message.put("__params", params);
            message.put("__callback_id", callback_id);
            return message.toString();

        } catch (JSONException e) {
            LogKt.logException(e);
        }
        return null;
    }
}
