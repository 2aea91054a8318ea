package app.database.pdf;

import androidx.room.RoomDatabase;

/**
 * LegendDatabase_Impl's PdfDao: bound to the database it is created for.
 */
public final class PdfDaoImpl implements PdfDao {
    public final RoomDatabase __db;

    public PdfDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
