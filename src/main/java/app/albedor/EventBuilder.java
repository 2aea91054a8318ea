/*
 * Collects a named tracking event and its parameters, then hands it to EventLogger. Every put
 * method keeps the first value written for a key, so values a caller adds before page info or JSON
 * win over those later sources. addPageTrackable fills in the page and from_page names plus the
 * page's params. send passes the builder straight to the sender, and dispatch runs it through a
 * handler chain first.
 */
package app.albedor;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {

    public final EventParams params;
    public String eventName;

    public EventBuilder() {
        params = EventParams.create();
    }

    public static EventBuilder create(String eventName) {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.eventName = eventName;
        return eventBuilder;
    }

    public void addPageInfo(PageInfo pageInfo) {
        // The name goes in before the page's own params, so a "page" key inside
        // pageInfo.getParams() is skipped by putAll; a builder already holding page=A also keeps
        // A.
        if (pageInfo != null) {
            putString("page", pageInfo.getName());
            putParams(pageInfo.getParams());
        }
    }

    @NonNull
    public String toString() {
        return "name = " + this.eventName + " params = " + this.params.toString();
    }

    public EventParams getParams() {
        return this.params;
    }

    public void send() {
        EventLogger.sendEvent(this);
    }

    public EventBuilder putInt(String key, int value) {
        // A key that is already present is ignored, so putInt("n",1).putInt("n",2) leaves 1.
        if (!this.params.containsKey(key)) {
            this.params.putInt(key, value);
        }
        return this;
    }

    public EventBuilder putLong(String key, long longValue) {
        if (!this.params.containsKey(key)) {
            this.params.putLong(key, longValue);
        }
        return this;
    }

    public EventBuilder putDouble(String key, double value) {
        if (!this.params.containsKey(key)) {
            this.params.putDouble(key, value);
        }
        return this;
    }

    public EventBuilder putString(String key, String str) {
        // Null strings are dropped but empty strings are kept, unlike PageInfo.putString.
        if (!this.params.containsKey(key) && str != null) {
            this.params.put(key, str);
        }
        return this;
    }

    public EventBuilder putJson(JSONObject json) {
        if (json != null) {
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String next = it.next();
                if (!this.params.containsKey(next)) {
                    try {
                        // A key whose json.get throws JSONException is logged and skipped, and the
                        // remaining keys are still copied.
                        this.params.putObject(next, json.get(next));
                    } catch (JSONException e) {
                        Logger.e("Event", e.getMessage());
                    }
                }
            }
        }
        return this;
    }

    /** Adds a value of any type under the same first-write-wins rule; null values are dropped. */
    public EventBuilder addParam(String key, Object value) {
        if (!this.params.containsKey(key) && value != null) {
            this.params.putObject(key, value);
        }
        return this;
    }

    public EventBuilder putParams(EventParams eventParams) {
        // Delegates the merge to EventParams.putAll, which also skips existing keys; a null
        // argument adds nothing.
        this.params.putAll(eventParams);
        return this;
    }

    public void addFromPageInfo(PageInfo pageInfo) {
        if (pageInfo != null) {
            putString("from_page", pageInfo.getName());
        }
    }

    public EventBuilder addPageTrackable(PageTrackable trackable) {
        if (trackable != null) {
            addPageInfo(trackable.getPageInfo());
            // from_page comes from getFromPageInfo, which PageStack.push sets from the page below.
            addFromPageInfo(trackable.getFromPageInfo());
        }
        return this;
    }

    public void dispatch(EventHandler eventHandler) {
        EventLogger.dispatch(eventHandler, this);
    }

}
