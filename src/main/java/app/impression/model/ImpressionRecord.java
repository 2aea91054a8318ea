/*
 * Data holder for one batch of impressions, keyed by name, list type and session.
 */
package app.impression.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImpressionRecord {
    public String keyName;
    public JSONArray impressions;
    public long sessionId;
    public int listType;
    public String extra;

    @Override
    public String toString() {
        JSONObject rootJson = new JSONObject();
        try {
            rootJson.put("key_name", keyName);
            rootJson.put("list_type", listType);
            rootJson.put("session_id", sessionId);
            rootJson.put("impression", impressions);
            rootJson.put("extra", extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootJson.toString();
    }
}
