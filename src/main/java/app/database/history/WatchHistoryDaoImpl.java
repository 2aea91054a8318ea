package app.database.history;

import androidx.room.RoomDatabase;

/**
 * LegendDatabase_Impl's WatchHistoryDao: bound to the database it is created for.
 */
public final class WatchHistoryDaoImpl implements WatchHistoryDao {
    public final RoomDatabase __db;

    public WatchHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
