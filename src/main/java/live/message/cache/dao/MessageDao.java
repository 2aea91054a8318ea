/*
 * Room DAO contract for tb_message, whose single query removes every cached message row that
 * belongs to the given room.
 */
package live.message.cache.dao;

import androidx.room.Dao;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@Dao
public interface MessageDao {

    @Query("\n"
            + "            Delete FROM tb_message\n"
            + "            WHERE room_id = :roomId\n"
            + "            ")
    void deleteByRoomId(@NotNull String roomId);
}
