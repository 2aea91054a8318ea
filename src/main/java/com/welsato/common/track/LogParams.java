/*
 * Wraps a HashMap of tracking parameters with chainable typed puts, typed getters that fall back
 * to a default, and two merge modes. getAll and keySet hand out the live map and its key view, so
 * changes made through them show up here. toJson copies each entry into a JSONObject and skips any
 * entry the JSON library rejects.
 */
package com.welsato.common.track;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LogParams implements Serializable {
    public Map<String, Object> map = new HashMap();

    public Map<String, Object> getAll() {
        return this.map;
    }

    public static LogParams get() {
        return new LogParams();
    }

    public void clear() {
        this.map.clear();
    }

    public Set<String> keySet() {
        return this.map.keySet();
    }

    public String toString() {
        return this.map.toString();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        Set<String> keySet = this.map.keySet();
        if (!keySet.isEmpty()) {
            for (String key : keySet) {
                try {
                    json.put(key, this.map.get(key));
                } catch (JSONException e) {
                }
            }
        }
        return json;
    }

    public boolean has(String key) {
        return this.map.containsKey(key);
    }

    public void remove(String key) {
        this.map.remove(key);
    }

    public Object get(String key) {
        return this.map.get(key);
    }

    /**
     * A missing key gives null, whose unboxing throws and is caught, so the result is false. A
     * value of another boxed type fails the cast the same way, so an Integer 1 read by getDouble
     * yields 0.0, not 1.0.
     */
    public boolean getBoolean(String key) {
        try {
            return ((Boolean) this.map.get(key)).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    public double getDouble(String key) {
        try {
            return ((Double) this.map.get(key)).doubleValue();
        } catch (Exception e) {
            return 0.0;
        }
    }

    public int getInt(String key) {
        try {
            return ((Integer) this.map.get(key)).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public long getLong(String key) {
        try {
            return ((Long) this.map.get(key)).longValue();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * A non-String value throws ClassCastException and yields null, the same as a missing key.
     */
    public String getString(String key) {
        try {
            return (String) this.map.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Entries from the argument overwrite existing ones with the same key; a null argument leaves
     * this unchanged.
     */
    public LogParams putAllWithReplace(LogParams logParams) {
        if (logParams == null) {
            return this;
        }
        this.map.putAll(logParams.map);
        return this;
    }

    /**
     * Keeps existing values: a key already present, even one mapped to null, is not replaced.
     */
    public LogParams putAllIfNotExit(LogParams logParams) {
        if (logParams == null) {
            return this;
        }
        Set<String> keySet = logParams.map.keySet();
        if (keySet.isEmpty()) {
            return this;
        }
        for (String key : keySet) {
            if (!this.map.containsKey(key)) {
                this.map.put(key, logParams.map.get(key));
            }
        }
        return this;
    }

    public LogParams put(String key, Object value) {
        this.map.put(key, value);
        return this;
    }

    /**
     * The primitive overloads box the value so the matching typed getter can read it back; an int
     * put and then read with getLong gives 0L.
     */
    public LogParams put(String key, double value) {
        this.map.put(key, Double.valueOf(value));
        return this;
    }

    public LogParams put(String key, int value) {
        this.map.put(key, Integer.valueOf(value));
        return this;
    }

    public LogParams put(String key, long value) {
        this.map.put(key, Long.valueOf(value));
        return this;
    }

    public LogParams put(String key, String value) {
        this.map.put(key, value);
        return this;
    }

    public LogParams put(String key, boolean value) {
        this.map.put(key, Boolean.valueOf(value));
        return this;
    }
}
