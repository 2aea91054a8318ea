package app.database.solutionitem;

import androidx.room.Dao;

/**
 * Room DAO of LegendDatabase for SolutionItemEntity. No caller queries it yet, so it declares no queries.
 */
@Dao
public interface SolutionItemDao {
}
