/*
 * Creates EiDatabase in the file ei.db, inserts one search_history row with raw SQL and closes it.
 * It then opens a second instance on the same file and counts the rows. This shows that creation
 * made the table and that reopening, with Room's check of the schema against the entities, keeps
 * the row.
 */
package com.belnodex.edu.ei.db

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EiDatabaseTest {

    @Test
    fun searchHistoryTableIsMadeAndPassesSchemaCheckOnReopen() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries is needed because the test runs on the main thread, where Room
        // otherwise refuses queries.
        val first = Room.databaseBuilder(context, EiDatabase::class.java, "ei.db").allowMainThreadQueries().build()
        val db = first.openHelper.writableDatabase
        db.execSQL(
            "INSERT INTO search_history (id, image_filepath, search_results, timestamp) VALUES (?, ?, ?, ?)",
            arrayOf<Any>("1", "/a.jpg", "[]", 5L)
        )
        first.close()

        val second = Room.databaseBuilder(context, EiDatabase::class.java, "ei.db").allowMainThreadQueries().build()
        // use closes the cursor, and moveToFirst must run before getInt can read the single count
        // row.
        second.openHelper.readableDatabase.query("SELECT COUNT(*) FROM search_history").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
        second.close()
    }
}
