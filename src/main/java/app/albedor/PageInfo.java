/*
 * Names a page and carries parameters that are attached to events about it; both putters keep the
 * first value written for a key.
 */
package app.albedor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PageInfo implements Serializable {
    public final EventParams params;
    public String name;

    public PageInfo() {
        params = EventParams.create();
    }

    public static PageInfo create(String name) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.name = name;
        return pageInfo;
    }

    @NonNull
    public EventParams getParams() {
        return this.params;
    }

    public String getName() {
        return this.name;
    }

    public PageInfo putInt(String key, int value) {
        if (!this.params.containsKey(key)) {
            this.params.putInt(key, value);
        }
        return this;
    }

    public PageInfo putString(String key, String str) {
        // Null and empty strings are dropped, so an empty value never blocks a later non-empty one
        // for the same key.
        if (!this.params.containsKey(key) && !TextUtils.isEmpty(str)) {
            this.params.put(key, str);
        }
        return this;
    }

}
