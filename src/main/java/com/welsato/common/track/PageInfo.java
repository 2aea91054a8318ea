/*
 * Holds a page name and two LogParams bags for tracking: params, created with the object, and
 * extras, created on the first getExtras call. The addParams overloads taking a LogParams or
 * JSONObject add only keys not yet present. The single-key overloads and addOrReplaceParams
 * overwrite, skipping a null value, and the String addOrReplaceParams also skips an empty one.
 */
package com.welsato.common.track;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONObject;

public class PageInfo implements Serializable {
    public static final String TAG = "PageInfo";
    public LogParams extras;
    public String pageName;
    public LogParams params = LogParams.get();

    public String getPageName() {
        return this.pageName;
    }

    public LogParams getParams() {
        return this.params;
    }

    public LogParams getExtras() {
        if (this.extras == null) {
            this.extras = LogParams.get();
        }
        return this.extras;
    }

    public PageInfo setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public static PageInfo create(String pageName) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageName = pageName;
        return pageInfo;
    }

    public PageInfo addParams(LogParams logParams) {
        this.params.putAllIfNotExit(logParams);
        return this;
    }

    /**
     * Copies keys in the JSONObject's iteration order; if a lookup throws, the catch ends the loop
     * and keeps the keys already copied.
     */
    public PageInfo addParams(JSONObject json) {
        if (json == null) {
            return this;
        }
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!this.params.has(next)) {
                    this.params.put(next, json.get(next));
                }
            }
        } catch (Exception e) {
        }
        return this;
    }

    public PageInfo addOrReplaceParams(String key, Serializable serializable) {
        if (serializable != null) {
            this.params.put(key, serializable);
        }
        return this;
    }

    /**
     * Unlike addParams(String, String), this also skips an empty string, so "" never replaces an
     * existing value.
     */
    public PageInfo addOrReplaceParams(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            this.params.put(key, value);
        }
        return this;
    }

    /**
     * The numeric and boolean overloads always write, replacing any earlier value for the key.
     */
    public PageInfo addParams(String key, double value) {
        this.params.put(key, value);
        return this;
    }

    public PageInfo addParams(String key, int value) {
        this.params.put(key, value);
        return this;
    }

    public PageInfo addParams(String key, long value) {
        this.params.put(key, value);
        return this;
    }

    public PageInfo addParams(String key, String value) {
        if (value != null) {
            this.params.put(key, value);
        }
        return this;
    }

    public PageInfo addParams(String key, boolean value) {
        this.params.put(key, value);
        return this;
    }
}
