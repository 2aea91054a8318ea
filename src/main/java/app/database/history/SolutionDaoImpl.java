package app.database.history;

import androidx.room.RoomDatabase;

/**
 * LegendDatabase_Impl's SolutionDao: bound to the database it is created for.
 */
public final class SolutionDaoImpl implements SolutionDao {
    public final RoomDatabase __db;

    public SolutionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
