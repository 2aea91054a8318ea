/*
 * Turns the row a Cursor is currently on into a JSON object keyed by column name, wrapped as a
 * JsonRecord. Each column's SQLite storage type picks the getter, so integers become longs, floats
 * doubles, text strings and blobs byte arrays. A column that fails to go into the JSON is logged
 * and left out while the other columns are still read. The cursor is neither moved nor closed, so
 * callers step through rows and close it themselves.
 */
package app.log.schema;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.event.JsonRecord;
import app.runtime.Logger2;

/**
 * 用于将SQL Query的Cursor对象解析为JSONObject
 */

public class CursorConverter {

    @Nullable
    public static JsonRecord fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        final String[] columns = cursor.getColumnNames();
        final JSONObject json = new JSONObject();

        for (String column : columns) {
            final int columnIdx = cursor.getColumnIndex(column);
            // The type is read for this row only, so the same column can take a different branch
            // on another row, e.g. an INTEGER on one row and NULL on the next.
            switch (cursor.getType(columnIdx)) {
                case Cursor.FIELD_TYPE_BLOB: {
                    try {
                        json.put(column, cursor.getBlob(columnIdx));
                    } catch (JSONException e) {
                        Logger2.error(e, "", "");
                    }
                    break;
                }
                case Cursor.FIELD_TYPE_FLOAT: {
                    try {
                        json.put(column, cursor.getDouble(columnIdx));
                    } catch (JSONException e) {
                        Logger2.error(e, "", "");
                    }
                    break;
                }
                case Cursor.FIELD_TYPE_INTEGER: {
                    try {
                        json.put(column, cursor.getLong(columnIdx));
                    } catch (JSONException e) {
                        Logger2.error(e, "", "");
                    }
                    break;
                }
                case Cursor.FIELD_TYPE_NULL: {
                    try {
                        // With org.json, putting a null value removes the key, so a SQL NULL
                        // column is absent from the JSON rather than present with a null value.
                        json.put(column, null);
                    } catch (JSONException e) {
                        Logger2.error(e, "", "");
                    }
                    break;
                }
                case Cursor.FIELD_TYPE_STRING: {
                    try {
                        json.put(column, cursor.getString(columnIdx));
                    } catch (JSONException e) {
                        Logger2.error(e, "", "");
                    }
                    break;
                }
                // Any other type code is skipped, leaving that column out of the object.
                default:
                    break;
            }
        }

        // The anonymous record captures this one JSONObject, so each toJson call returns the same
        // instance and changes made through it stay visible to later callers.
        return new JsonRecord() {
            @NonNull
            @Override
            public JSONObject toJson() {
                return json;
            }
        };
    }

    @Nullable
    public static JsonRecord fromCursorOrNull(Cursor cursor) {
        // For a non-null cursor this only delegates, so the result is the same non-null record
        // fromCursor builds.
        if (cursor == null) {
            return null;
        }

        return fromCursor(cursor);
    }
}
