/*
 * Room entity for table tb_playback_info holding playback state for each room and user pair. It
 * stores two message urls, each with a downloaded flag, a last play position and a last access
 * time. room_id and user_id form the composite primary key, so each pair has at most one row. The
 * getters return the public fields directly. Two entities that differ only in flags, position or
 * time are equal and hash the same, so they collapse into one entry in sets and maps.
 */
package app.playback.store;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(primaryKeys = {"room_id", "user_id"}, tableName = "tb_playback_info")
public final class PlaybackInfoEntity {
    @ColumnInfo(name = "room_id")
    @NotNull
    public String roomId;
    @ColumnInfo(name = "user_id")
    @NotNull
    public String userId;
    @ColumnInfo(name = "room_message_url")
    @NotNull
    public String roomMessageUrl;
    @ColumnInfo(name = "room_message_downloaded")
    public boolean roomMessageDownloaded;
    @ColumnInfo(name = "self_message_url")
    @NotNull
    public String selfMessageUrl;
    @ColumnInfo(name = "self_message_downloaded")
    public boolean selfMessageDownloaded;
    @ColumnInfo(name = "last_play_position")
    public int lastPlayPosition;
    @ColumnInfo(name = "last_access_time")
    public long lastAccessTime;

    public final long getLastAccessTime() {
        return lastAccessTime;
    }

    public final int getLastPlayPosition() {
        return lastPlayPosition;
    }

    @NotNull
    public final String getRoomId() {
        return roomId;
    }

    public final boolean getRoomMessageDownloaded() {
        return roomMessageDownloaded;
    }

    @NotNull
    public final String getRoomMessageUrl() {
        return roomMessageUrl;
    }

    public final boolean getSelfMessageDownloaded() {
        return selfMessageDownloaded;
    }

    @NotNull
    public final String getSelfMessageUrl() {
        return selfMessageUrl;
    }

    @NotNull
    public final String getUserId() {
        return userId;
    }

    // Only the ids and urls take part in equality, hashing and toString.
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can break symmetry.
        if (!(o instanceof PlaybackInfoEntity)) {
            return false;
        }
        PlaybackInfoEntity other = (PlaybackInfoEntity) o;
        // Objects.equals tolerates nulls, the same way hashCode maps null to 0, so equal entities
        // always produce equal hashes.
        return Objects.equals(roomId, other.roomId) && Objects.equals(userId, other.userId)
                && Objects.equals(roomMessageUrl, other.roomMessageUrl)
                && Objects.equals(selfMessageUrl, other.selfMessageUrl);
    }

    @Override
    public int hashCode() {
        // Hash is ((h(roomId)*31 + h(userId))*31 + h(roomMessageUrl))*31 + h(selfMessageUrl), with
        // int overflow wrapping silently. Example: "a","b","c","d" give 97*31=3007,
        // (3007+98)*31=96255, (96255+99)*31=2986974, and finally 2986974+100=2987074.
        int result = (roomId != null ? roomId.hashCode() : 0) * 31;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        result = (result + (roomMessageUrl != null ? roomMessageUrl.hashCode() : 0)) * 31;
        return result + (selfMessageUrl != null ? selfMessageUrl.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Flags, play position and access time are left out of the text.
        return "PlaybackInfoEntity(roomId=" + roomId + ", userId=" + userId + ", roomMessageUrl=" + roomMessageUrl
                + ", selfMessageUrl=" + selfMessageUrl + ")";
    }
}
