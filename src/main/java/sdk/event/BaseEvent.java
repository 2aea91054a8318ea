/*
 * Base for events that serialize to JSON. Subclasses supply their own fields through toJsonFields,
 * and toJson adds the id and both timestamps. A zero timestamp argument means now, read from the
 * clock at construction.
 */
package sdk.event;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.runtime.Logger2;

public abstract class BaseEvent implements JsonRecord {
    public final long timestamp;
    public final long timestampMs;
    public final int id;

    public BaseEvent(int id, long timestamp, long timestampMs) {
        // Zero means unset, so seconds come from the clock, e.g. 12_345 ms gives 12.
        if (timestamp == 0) {
            this.timestamp = System.currentTimeMillis() / 1000;
        } else {
            this.timestamp = timestamp;
        }

        if (timestampMs == 0) {
            this.timestampMs = System.currentTimeMillis();
        } else {
            this.timestampMs = timestampMs;
        }

        this.id             = id;
    }

    @NonNull
    @Override
    public final JSONObject toJson() {
        try {
            // The base keys are put after the subclass fields and replace any subclass key with
            // the same name. On JSONException the result is an empty object.
            return toJsonFields()
                    .put("id",              id)
                    .put("timestamp",       timestamp)
                    .put("timestamp_ms",    timestampMs);
        } catch (JSONException e) {
            Logger2.error(e, "", "");
            return new JSONObject();
        }
    }

    @NonNull
    public abstract JSONObject toJsonFields();

    public long getTimestamp() {
        return timestamp;
    }

    public long getTimestampMs() {
        return timestampMs;
    }
}
