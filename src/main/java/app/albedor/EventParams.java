/*
 * Holds event parameters in a plain HashMap keyed by name and converts them to a JSONObject for
 * sending. The typed put methods overwrite existing keys, while putAll only fills keys that are
 * missing. EventBuilder and PageInfo add their own first-write-wins checks on top of this.
 */
package app.albedor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventParams implements Serializable {

    public Map<String, Object> values = new HashMap();

    public EventParams() {
    }

    public static EventParams create() {
        return new EventParams();
    }

    public EventParams put(String key, String value) {
        this.values.put(key, value);
        return this;
    }

    public String toString() {
        return this.values.toString();
    }

    public EventParams putInt(String key, int value) {
        this.values.put(key, Integer.valueOf(value));
        return this;
    }

    public EventParams putDouble(String key, double value) {
        this.values.put(key, Double.valueOf(value));
        return this;
    }

    public EventParams putLong(String key, long value) {
        this.values.put(key, Long.valueOf(value));
        return this;
    }

    public EventParams putObject(String key, Object obj) {
        this.values.put(key, obj);
        return this;
    }

    public void putAll(EventParams eventParams) {
        if (eventParams != null) {
            // Merges without overwriting: this {a:1} merged with {a:2, b:3} becomes {a:1, b:3},
            // and the same value objects are placed into this map.
            Set<String> other_keys = eventParams.values.keySet();
            if (!other_keys.isEmpty()) {
                for (String k : other_keys) {
                    if (!this.values.containsKey(k)) {
                        this.values.put(k, eventParams.values.get(k));
                    }
                }
            }
        }
    }

    public boolean containsKey(String key) {
        return this.values.containsKey(key);
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        Set<String> keys = this.values.keySet();
        if (!keys.isEmpty()) {
            for (String k : keys) {
                try {
                    // A value that JSONObject.put rejects with JSONException is left out, and the
                    // rest of the conversion goes on; key order follows the HashMap.
                    object.put(k, this.values.get(k));
                } catch (JSONException e) {
                }
            }
        }
        return object;
    }

}
