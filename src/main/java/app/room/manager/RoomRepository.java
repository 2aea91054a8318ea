/*
 * Contract for joining a room by id and leaving it, both as Completables. It exposes room info and
 * user info as LiveData, and registers listeners. Audit and event listeners can be added and
 * removed, while speech listeners can only be added.
 */
package app.room.manager;

import androidx.lifecycle.LiveData;

import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface RoomRepository {
    @NotNull
    Completable joinRoom(@NotNull String roomId);

    @NotNull
    Completable leaveRoom();

    /**
     * LiveData lets observers receive later updates, not just a single value.
     */
    @NotNull
    LiveData<RoomInfo> getRoomInfo();

    @NotNull
    LiveData<RoomUserBaseInfo> getRoomUserInfo();

    void addAuditListener(@NotNull AuditInfoListener auditInfoListener);

    void addEventListener(@NotNull RoomEventListener roomEventListener);

    void addSpeechListener(@NotNull VoiceResultHandler voiceResultHandler);

    void removeAuditListener(@NotNull AuditInfoListener auditInfoListener);

    void removeEventListener(@NotNull RoomEventListener roomEventListener);
}
