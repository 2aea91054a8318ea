package online.drabelix.cache;

import androidx.room.Dao;

/**
 * Room DAO for online_drabelix. It declares no methods.
 */
@Dao
public interface AnswerDao {
}
