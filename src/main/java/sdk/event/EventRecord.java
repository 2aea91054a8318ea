/*
 * An app log event made of a name and a params string, stored in the app log table. COLUMNS,
 * FORMATS and values are parallel arrays: index i gives a column name, its format pattern and its
 * value. The two text columns are quoted by their patterns.
 */
package sdk.event;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.schema.SqlSchema;
import app.runtime.Logger2;

public class EventRecord extends BaseEvent implements EventSchema {
    public static final String[] COLUMNS = {
            "timestamp",
            "timestamp_ms",
            "eventName",
            "params",
    };

    public static final String[] FORMATS = {
            "%s",
            "%s",
            "'%s'",
            "'%s'",
    };

    /**
     * Sized from FORMATS so the three arrays have the same length, and filled in the constructor.
     */
    public final Object[] values = new Object[FORMATS.length];

    public final String eventName;
    public final String params;

    public EventRecord(int id, long timestamp, long timestampMs, String eventName, String params) {
        super(id, timestamp, timestampMs);

        // Read after super, so these hold the clock values used when an argument was zero, e.g.
        // new EventRecord(1, 0, 0, "open", "{}") gives [now in s, now in ms, "open", "{}"].
        values[0] = getTimestamp();
        values[1] = getTimestampMs();

        this.eventName = eventName;
        values[2] = getEventName();

        this.params = params;
        values[3] = getParams();
    }

    @Override
    public Object[] getValues() {
        return values;
    }

    @Override
    public String[] getFormats() {
        return FORMATS;
    }

    @Override
    public String getTableName() {
        return SqlSchema.appLogTable;
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @NonNull
    @Override
    public JSONObject toJsonFields() {
        JSONObject object = new JSONObject();
        try {
            // A null eventName or params is left out of the JSON, since putting null removes the
            // key.
            object.put("eventName",     eventName)
                  .put("params",        params);
        } catch (JSONException e) {
            Logger2.error(e, "", "");
        }
        return object;
    }

    public String getEventName() {
        return eventName;
    }

    public String getParams() {
        return params;
    }
}
