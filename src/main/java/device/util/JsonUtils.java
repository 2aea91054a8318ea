/*
 * Turns string maps and header maps into org.json objects; both methods return an empty object for
 * null input and, on JSONException, print the stack trace and return whatever entries were put
 * before the failure.
 */
package device.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String toJsonString(HashMap<String, String> params) {
        JSONObject reqJSON = new JSONObject();
        if (params != null) {
            try {
                for (String key : params.keySet()) {
                    reqJSON.put(key, params.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return reqJSON.toString();
    }

    public static JSONObject headersToJson(Map<String, List<String>> headerFields) {
        JSONObject json = new JSONObject();
        if (headerFields != null) {
            try {
                for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                    // A null header key is stored under the name "Response", and each value list
                    // is passed to put as it is.
                    if (entry.getKey() == null) {
                        json.put("Response", entry.getValue());
                    } else {
                        json.put(entry.getKey().toString(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

}
