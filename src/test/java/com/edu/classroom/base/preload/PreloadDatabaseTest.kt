/*
 * Opens PreloadDatabase through Room's builder and reads and writes tb_preload_playback with raw
 * SQL, so the checks rest on the table's columns rather than on any DAO. One test reopens the same
 * file after a write. The other builds a version-1 file by hand and lets MIGRATION_1_2 bring it to
 * the current schema.
 */
package com.edu.classroom.base.preload

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The preloaded playbacks' database makes its table, keeps a room's row and passes Room's schema check on reopen. */
@RunWith(RobolectricTestRunner::class)
class PreloadDatabaseTest {

    @Test
    fun playbackRowIsKeptAcrossReopen() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries is needed because Room refuses database access on the main
        // thread, which is where this runs.
        val first = Room.databaseBuilder(context, PreloadDatabase::class.java, "preload.db").allowMainThreadQueries().build()
        // The insert names all six columns, including play_auth_token, which the version-1 table
        // below lacks.
        first.openHelper.writableDatabase.execSQL(
            "INSERT INTO tb_preload_playback (room_id, teacher_id, teacher_vid, duration, start_time, play_auth_token) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("room-1", "t-1", "vid-1", 3600L, 1000L, "token")
        )
        // The first instance is closed before a second builder opens the same file name, so the
        // row is read back from disk through a fresh instance.
        first.close()

        val second = Room.databaseBuilder(context, PreloadDatabase::class.java, "preload.db").allowMainThreadQueries().build()
        second.openHelper.readableDatabase.query("SELECT teacher_vid FROM tb_preload_playback WHERE room_id = ?", arrayOf<Any>("room-1")).use {
            it.moveToFirst()
            assertEquals("vid-1", it.getString(0))
        }
        second.close()
    }

    @Test
    fun aVersionOnePlaybackRowIsKeptThroughTheUpgrade() {
        val context = RuntimeEnvironment.getApplication()
        // The file is made with the platform API rather than Room, so it holds only the five
        // version-1 columns and no play_auth_token.
        context.openOrCreateDatabase("preload-v1.db", 0, null).apply {
            execSQL("CREATE TABLE tb_preload_playback (room_id TEXT NOT NULL, teacher_id TEXT NOT NULL, teacher_vid TEXT NOT NULL, duration INTEGER NOT NULL, start_time INTEGER NOT NULL, PRIMARY KEY(room_id))")
            execSQL("INSERT INTO tb_preload_playback VALUES ('room-1', 't-1', 'vid-1', 3600, 1000)")
            // Setting the database version to 1 is what makes Room treat the file as old and run
            // the 1 to 2 migration on open.
            version = 1
            close()
        }

        val db = Room.databaseBuilder(context, PreloadDatabase::class.java, "preload-v1.db")
            .addMigrations(PreloadDatabase.MIGRATION_1_2).allowMainThreadQueries().build()
        db.openHelper.readableDatabase.query("SELECT teacher_vid, play_auth_token FROM tb_preload_playback WHERE room_id = ?", arrayOf<Any>("room-1")).use {
            it.moveToFirst()
            assertEquals("vid-1", it.getString(0))
            // The migrated row reads an empty string for the new column, so the migration fills
            // play_auth_token with "" for existing rows.
            assertEquals("", it.getString(1))
        }
        db.close()
    }
}
