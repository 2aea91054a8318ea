/*
 * Writes key-value rows into the h5_storage table through a shared, static DatabaseHelper. The
 * helper field must be set before any write; while it is null, every write quietly returns 0.
 * insertOrUpdate serializes writers on the singleton, tries an update by key and inserts only when
 * nothing matched, stamping each row with the current time.
 */
package app.cache.db;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import eltato.core.LogKt;

import org.jetbrains.annotations.Nullable;

public final class DbManager {
    public static final DbManager INSTANCE = new DbManager();
    /**
     * Assigned from outside this class; getDatabase returns null while it is unset.
     */
    public static DatabaseHelper helper;

    /**
     * Stores settings under the fixed key "settings"; a null value is ignored and writes nothing.
     */
    public final void saveSettings(@Nullable String settings) {
        if (settings != null) {
            insertOrUpdate("settings", settings);
        }
    }

    @Nullable
    public final SQLiteDatabase getDatabase() {
        SQLiteDatabase database = null;
        try {
            SQLiteOpenHelper openHelper = helper;
            if (openHelper != null) {
                database = openHelper.getWritableDatabase();
            } else {
                database = null;
            }
        } catch (SQLiteException e) {
            LogKt.logException(e);
        }
        return database;
    }

    /**
     * Returns the updated row count, or the new row id after an insert (SQLiteDatabase.insert
     * gives -1 on failure), or 0 when no database is available or SQLException was caught; e.g.
     * the first save of a key inserts and returns its row id, and a later save updates it and
     * returns 1.
     */
    public final long insertOrUpdate(String key, String content) {
        long returnValue;
        synchronized (this) {
            LogKt.info("DbManager", "insertOrUpdate: " + key);
            LogKt.debug("DbManager", "content: " + content);
            ContentValues contentValues = new ContentValues();
            contentValues.put("primary_key", key);
            contentValues.put("time_stamp", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("content", content);
            SQLiteDatabase database = INSTANCE.getDatabase();
            Long result = null;
            try {
                // Update the existing row first; insert when no row was updated
                result = database != null ? Long.valueOf((long) database.update("h5_storage", contentValues, "primary_key=?", new String[]{key})) : null;
                // A null result (no database) counts as 0 updated rows and falls through to the
                // insert branch, which then also yields null.
                if ((result != null ? result.longValue() : 0) == 0) {
                    if (database != null) {
                        result = Long.valueOf(database.insert("h5_storage", null, contentValues));
                    } else {
                        result = null;
                    }
                } else {
                    if (result != null) {
                        returnValue = result.longValue();
                    } else {
                        returnValue = 0;
                    }
                    result = Long.valueOf(returnValue);
                }
            } catch (SQLException e) {
                LogKt.error("DbManager", "insertOrUpdate fail!");
            }
            // Null here, from a missing database or a caught exception, becomes 0.
            if (result != null) {
                returnValue = result.longValue();
            } else {
                returnValue = 0;
            }
        }
        return returnValue;
    }
}
