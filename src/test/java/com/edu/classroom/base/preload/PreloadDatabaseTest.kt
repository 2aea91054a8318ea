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
        val first = Room.databaseBuilder(context, PreloadDatabase::class.java, "preload.db").allowMainThreadQueries().build()
        first.openHelper.writableDatabase.execSQL(
            "INSERT INTO tb_preload_playback (room_id, teacher_id, teacher_vid, duration, start_time, play_auth_token) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("room-1", "t-1", "vid-1", 3600L, 1000L, "token")
        )
        first.close()

        val second = Room.databaseBuilder(context, PreloadDatabase::class.java, "preload.db").allowMainThreadQueries().build()
        second.openHelper.readableDatabase.query("SELECT teacher_vid FROM tb_preload_playback WHERE room_id = ?", arrayOf<Any>("room-1")).use {
            it.moveToFirst()
            assertEquals("vid-1", it.getString(0))
        }
        second.close()
    }
}
