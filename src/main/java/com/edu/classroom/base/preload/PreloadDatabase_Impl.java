/*
 * Room's concrete database for PreloadDatabase, covering the single table tb_preload_playback.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the tables on first open and drops
 * them on destructive migration. The delegate also checks the live schema against six expected
 * columns and forwards create, open and destructive-migration events to registered callbacks.
 * clearAllTables empties the table inside a transaction and then compacts the file.
 */
package com.edu.classroom.base.preload;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class PreloadDatabase_Impl extends PreloadDatabase {
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `tb_preload_playback`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends so that a FULL checkpoint can move the write-ahead
            // log into the main file; the cursor is closed at once because only this side effect
            // matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so only tb_preload_playback is
        // watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "tb_preload_playback");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 2 here must match the @Database version on PreloadDatabase; RoomOpenHelper
        // compares the first hash string with the one stored in room_master_table when the file
        // opens.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The columns and NOT NULL flags here must agree with those listed in
                // onValidateSchema, or validation fails on the next open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tb_preload_playback` (`room_id` TEXT NOT NULL, `teacher_id` TEXT NOT NULL, `teacher_vid` TEXT NOT NULL, `duration` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `play_auth_token` TEXT NOT NULL, PRIMARY KEY(`room_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash at the fixed row id 42 and replaces any earlier row, so
                // a later open can compare it.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b068d9a8b6d024e16d7c84394e021b8a')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // After the drop, each registered callback receives onDestructiveMigration with
                // the same database handle.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tb_preload_playback`");
                if (PreloadDatabase_Impl.this.mCallbacks != null) {
                    int size = PreloadDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        PreloadDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // A null callback list means the builder registered no callbacks.
                if (PreloadDatabase_Impl.this.mCallbacks != null) {
                    int size = PreloadDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        PreloadDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The handle is stored first, so both the invalidation tracker and the callbacks
                // see the open database.
                PreloadDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                PreloadDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (PreloadDatabase_Impl.this.mCallbacks != null) {
                    int size = PreloadDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        PreloadDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(6);
                // Each expected column gives its name, SQL type, not-null flag and primary-key
                // position (1 only for room_id, so it alone is the key), followed by a default
                // value and a final flag.
                hashMap.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, 1));
                hashMap.put("teacher_id", new TableInfo.Column("teacher_id", "TEXT", true, 0, null, 1));
                hashMap.put("teacher_vid", new TableInfo.Column("teacher_vid", "TEXT", true, 0, null, 1));
                hashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                hashMap.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
                hashMap.put("play_auth_token", new TableInfo.Column("play_auth_token", "TEXT", true, 0, null, 1));
                // No foreign keys and no indices are expected.
                TableInfo tableInfo = new TableInfo("tb_preload_playback", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "tb_preload_playback");
                // On a mismatch, the result carries a message listing the expected and the found
                // table info, and Room then refuses to open the database.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_preload_playback(com.edu.classroom.base.preload.PreloadPlaybackEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b068d9a8b6d024e16d7c84394e021b8a", "4e46198b901ad42df5d2d5c3ae71afde")).build());
    }
}
