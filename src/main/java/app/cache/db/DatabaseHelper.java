/*
 * Defines the SQLite schema for one key-value storage table, h5_storage, which DbManager reads and
 * writes. It creates the table when the database is first opened and performs no migration steps
 * on upgrade.
 */
package app.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.jetbrains.annotations.NotNull;

public final class DatabaseHelper extends SQLiteOpenHelper {
    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    protected DatabaseHelper() {
        super((Context) null, (String) null, 0, (SQLiteDatabase.OpenParams) null);
    }

    public void onCreate(@NotNull SQLiteDatabase db) {
        // Builds a single CREATE TABLE statement: a 50-char text primary key, a timestamp
        // defaulting to 0, and content defaulting to the empty string; column names are written in
        // single quotes.
        db.execSQL(new StringBuilder()
                .append("create table ")
                .append("h5_storage")
                .append("('")
                .append("primary_key")
                .append("'  varchar(50) PRIMARY KEY NOT NULL,'")
                .append("time_stamp")
                .append("'   int(20) DEFAULT 0,'")
                .append("content")
                .append("'   varchar(20480) DEFAULT '')")
                .toString());
    }

    /**
     * Intentionally empty, so a version change keeps the existing table and its rows unchanged.
     */
    public void onUpgrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
