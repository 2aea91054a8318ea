package app.database.history;

import androidx.room.Dao;

/**
 * Room DAO of LegendDatabase for SolutionEntity. No caller queries it yet, so it declares no queries.
 */
@Dao
public interface SolutionDao {
}
