/*
 * Abstract Room database base class with an empty companion object and no declared DAOs.
 */
package com.belnodex.edu.ei.db

import androidx.room.RoomDatabase

abstract class EiDatabase : RoomDatabase() {
    companion object
}
