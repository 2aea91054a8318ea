/*
 * Room DAO contract for tb_playback_info that finds rooms by last access time and deletes a room's
 * playback rows.
 */
package live.message.cache.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface PlaybackInfoDao {

    /**
     * Rows whose last_access_time is 0 or negative are never returned, whatever the cutoff.
     */
    @Query("\n"
            + "        SELECT room_id\n"
            + "        FROM tb_playback_info\n"
            + "        WHERE last_access_time <= :lastAccessTime AND last_access_time > 0")
    @NotNull
    List<String> findRoomIdsAccessedBefore(long lastAccessTime);

    @Query("\n"
            + "            Delete FROM tb_playback_info\n"
            + "            WHERE room_id = :roomId\n"
            + "            ")
    void deleteByRoomId(@NotNull String roomId);
}
