/*
 * Declares a Room data access interface for the message center, with no query methods.
 */
package app.msgcenter.db;

import androidx.room.Dao;

@Dao
public interface MsgCenterDao {
}
