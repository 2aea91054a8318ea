package app.classroom.core.room.listener;

import app.room.manager.VoiceResultHandler;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import room.model.RoomInfoProvider;

/**
 * The room's default lifecycle listener, first in the room manager's listener set. It holds no state and never fails
 * the enter or the exit. Nothing in the sources shows more of it (the generated classroom component only adds it to
 * the set, with no arguments), so it does nothing more: both steps complete at once.
 */
public final class DefaultRoomListener implements VoiceResultHandler {
    @Override
    @NotNull
    public Completable onStateChanged(@NotNull RoomInfoProvider result) {
        return Completable.complete();
    }

    @Override
    @NotNull
    public Completable stopRecognition() {
        return Completable.complete();
    }
}
