/*
 * Mutable value that holds a room id, a user id and a last play position. PlaybackInfoDaoImpl's
 * partial update adapter binds these three fields into a tb_playback_info update. equals and
 * hashCode both use all three fields, so records with equal values are treated as the same.
 */
package live.message.cache.dao;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaybackRecord {

    @NotNull
    public String room_id;

    @NotNull
    public String user_id;

    public int last_play_position;

    public final int getLastPlayPosition() {
        return last_play_position;
    }

    @NotNull
    public final String getRoomId() {
        return room_id;
    }

    @NotNull
    public final String getUserId() {
        return user_id;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof PlaybackRecord) {
                PlaybackRecord other = (PlaybackRecord) o;
                if (Objects.equals(room_id, other.room_id)
                        && Objects.equals(user_id, other.user_id)
                        && last_play_position == other.last_play_position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings contribute 0, and the result is (hash(room)·31 + hash(user))·31 + position;
        // for example, both ids null with position 5 gives 5.
        int result = (room_id != null ? room_id.hashCode() : 0) * 31;
        return (result + (user_id != null ? user_id.hashCode() : 0)) * 31 + Integer.hashCode(last_play_position);
    }

    @Override
    @NotNull
    public String toString() {
        return "LastPlayRecord(room_id=" + room_id + ", user_id=" + user_id + ", last_play_position=" + last_play_position + ")";
    }
}
