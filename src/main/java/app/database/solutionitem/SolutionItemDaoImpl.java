package app.database.solutionitem;

import androidx.room.RoomDatabase;

/**
 * LegendDatabase_Impl's SolutionItemDao: bound to the database it is created for.
 */
public final class SolutionItemDaoImpl implements SolutionItemDao {
    public final RoomDatabase __db;

    public SolutionItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
