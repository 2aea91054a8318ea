package app.classroom.core.room.listener;

import android.os.Bundle;

import app.room.manager.RoomLogger;
import app.room.manager.VoiceResultHandler;

import edu.drariza.common.RoomInfo;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import room.model.RoomInfoProvider;

/**
 * The room's default lifecycle listener, first in the room manager's listener set: it writes the room entered (its
 * id and teacher) and the room left to the room log. It holds no state and never fails the enter or the exit.
 * (Nothing in the sources shows more of it; the generated classroom component only adds it to the set.)
 */
public final class DefaultRoomListener implements VoiceResultHandler {
    @Override
    @NotNull
    public Completable onStateChanged(@NotNull RoomInfoProvider result) {
        return Completable.fromAction(() -> {
            RoomInfo info = result.getRoomInfo();
            Bundle bundle = new Bundle();
            if (info != null) {
                bundle.putString("room_id", info.room_id);
                bundle.putString("teacher_id", info.teacher_id);
            }
            RoomLogger.instance.info("room_entered", bundle);
        });
    }

    @Override
    @NotNull
    public Completable stopRecognition() {
        return Completable.fromAction(() -> RoomLogger.instance.info("room_left", null));
    }
}
