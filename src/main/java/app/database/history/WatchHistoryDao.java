package app.database.history;

import androidx.room.Dao;

/**
 * Room DAO of LegendDatabase for WatchHistoryEntity. No caller queries it yet, so it declares no queries.
 */
@Dao
public interface WatchHistoryDao {
}
