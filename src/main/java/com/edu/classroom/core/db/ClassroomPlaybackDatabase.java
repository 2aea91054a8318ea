/*
 * A single SQLite helper per process backs three tables: one row per record in playback_record,
 * and any number of playback_message and playback_resource rows tied to a record only by
 * record_id, with no foreign key. Removing a record therefore takes a deleteById call on each of
 * the three DAOs with the same id. The DAOs share this helper and ask it for a readable or
 * writable database on every call, so none of them holds a connection.
 */
package com.edu.classroom.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import classroom.config.ClassroomConfig;

/**
 * The classroom's local store of played-back classes: one table of records (a record id and the
 * time it was saved) and the messages and resources kept for each record id. ClassroomInit clears
 * what is older than seven days.
 */
public final class ClassroomPlaybackDatabase extends SQLiteOpenHelper {

    /**
     * volatile lets a thread that skips the lock still see a fully built helper.
     */
    private static volatile ClassroomPlaybackDatabase instance;

    private final RecordDao recordDao = new RecordDao(this);
    private final MessageDao messageDao = new MessageDao(this);
    private final ResourceDao resourceDao = new ResourceDao(this);

    private ClassroomPlaybackDatabase(Context context) {
        // SQLiteOpenHelper compares this name and version with the file on disk, and onCreate runs
        // only when the file does not exist yet.
        super(context, "classroom_playback.db", null, 1);
    }

    /**
     * The one database of the process, opened on the classroom config's context (set by
     * ClassroomInit before any use).
     */
    public static ClassroomPlaybackDatabase getInstance() {
        // The first check skips the lock once the helper exists. The second check, inside the
        // lock, keeps two racing threads from building two helpers.
        if (instance == null) {
            synchronized (ClassroomPlaybackDatabase.class) {
                if (instance == null) {
                    instance = new ClassroomPlaybackDatabase(ClassroomConfig.Companion.getInstance().getAppContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id is the primary key, so a record id appears at most once here, while the other two
        // tables may hold many rows for it.
        db.execSQL("CREATE TABLE playback_record (id TEXT PRIMARY KEY, create_time INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE playback_message (record_id TEXT NOT NULL, data BLOB)");
        db.execSQL("CREATE TABLE playback_resource (record_id TEXT NOT NULL, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public RecordDao recordDao() {
        return recordDao;
    }

    public MessageDao messageDao() {
        return messageDao;
    }

    public ResourceDao resourceDao() {
        return resourceDao;
    }

    public static final class RecordDao {
        private final SQLiteOpenHelper helper;

        RecordDao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /**
         * The ids of the records saved before the given time (ms).
         */
        public List<String> queryIdsBefore(long time) {
            List<String> ids = new ArrayList<>();
            // The comparison is strict: with time 1000, a record saved at 999 is returned and one
            // saved at 1000 is not. The cursor is closed even if reading fails, and when nothing
            // matches the list comes back empty.
            try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                    "SELECT id FROM playback_record WHERE create_time < ?", new String[]{String.valueOf(time)})) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            }
            return ids;
        }

        public void deleteById(String id) {
            // Only the record row goes; its messages and resources remain until their DAOs delete
            // the same id. An unknown id deletes nothing.
            helper.getWritableDatabase().delete("playback_record", "id = ?", new String[]{id});
        }
    }

    public static final class MessageDao {
        private final SQLiteOpenHelper helper;

        MessageDao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public void deleteById(String id) {
            helper.getWritableDatabase().delete("playback_message", "record_id = ?", new String[]{id});
        }
    }

    public static final class ResourceDao {
        private final SQLiteOpenHelper helper;

        ResourceDao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public void deleteById(String id) {
            helper.getWritableDatabase().delete("playback_resource", "record_id = ?", new String[]{id});
        }
    }
}
