package app.database.pdf;

import androidx.room.Dao;

/**
 * Room DAO of LegendDatabase for PdfEntity. No caller queries it yet, so it declares no queries.
 */
@Dao
public interface PdfDao {
}
