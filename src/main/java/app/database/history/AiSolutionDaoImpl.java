package app.database.history;

import androidx.room.RoomDatabase;

/**
 * LegendDatabase_Impl's AiSolutionDao: bound to the database it is created for.
 */
public final class AiSolutionDaoImpl implements AiSolutionDao {
    public final RoomDatabase __db;

    public AiSolutionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
