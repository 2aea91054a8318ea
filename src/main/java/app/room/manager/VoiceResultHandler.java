/*
 * Handlers react to new room info and can be told to stop recognition. Both calls report progress
 * as a Completable.
 */
package app.room.manager;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import room.model.RoomInfoProvider;

/**
 * 监听房间状态改变
 */
public interface VoiceResultHandler {

    @NotNull
    Completable onStateChanged(@NotNull RoomInfoProvider result);

    @NotNull
    Completable stopRecognition();
}
