/*
 * A list-item impression event stored in the impression table. It has nine COLUMNS and nine
 * FORMATS entries in parallel, with keyName, itemID, itemValue and itemData quoted as text. The
 * only constructor is protected and takes no arguments: it passes a zero id and clock timestamps.
 * The event data sits in the public fields.
 */
package sdk.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.schema.SqlSchema;
import app.runtime.Logger2;

public class ListItemEvent extends BaseEvent implements EventSchema {
    public static final String[] COLUMNS = {
            "timestamp",
            "timestamp_ms",
            "duration",
            "listType",
            "keyName",
            "itemType",
            "itemID",
            "itemValue",
            "itemData"
    };

    public static final String[] FORMATS = {
            "%s",
            "%s",
            "%s",
            "%s",
            "'%s'",
            "%s",
            "'%s'",
            "'%s'",
            "'%s'"
    };

    /**
     * Not assigned in this class, so getValues returns null unless the field is set. When set, its
     * entries must follow COLUMNS order.
     */
    public Object[] values;
    public int duration;
    public int listType;
    public String keyName;
    public int itemType;
    public String itemId;
    public String itemValue;
    public String itemData;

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
        return SqlSchema.impressionTable;
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @NonNull
    @Override
    public JSONObject toJsonFields() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject
                    .put("duration",    duration)
                    .put("listType",    listType)
                    .put("keyName",     keyName)
                    .put("itemType",    itemType)
                    .put("itemID",      itemId);

            // itemValue and itemData appear in the JSON only when non-empty, while the other five
            // keys are put unconditionally. A null keyName or itemId is still dropped, since put
            // removes a key given null.
            if (!TextUtils.isEmpty(itemValue)) {
                jsonObject.put("itemValue",     itemValue);
            }

            if (!TextUtils.isEmpty(itemData)) {
                jsonObject.put("itemData",      itemData);
            }
        } catch (JSONException e) {
            Logger2.error(e, "", "");
        }

        return jsonObject;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getListType() {
        return listType;
    }

    protected ListItemEvent() {
        // Passing zeros makes BaseEvent take both timestamps from the current clock.
        super(0, 0, 0);
    }
}
