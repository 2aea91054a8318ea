/*
 * No-op ResultSink that only null-checks the result in handleResult. Its complete() returns an
 * already-completed Completable, so anything waiting on it finishes at once.
 */
package app.room.manager;

import room.model.RoomInfoProvider;

import io.reactivex.Completable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 空房间，不执行任务任何动作
 */
public final class EmptyRoomHandler implements ResultSink {
    @Inject
    public EmptyRoomHandler() {
    }

    @Override
    @NotNull
    public Completable complete() {
        Completable completable = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
        return completable;
    }

    @Override
    public void handleResult(@NotNull RoomInfoProvider result) {
        // The check throws if result is null; otherwise the result is discarded.
        Intrinsics.checkParameterIsNotNull(result, "result");
    }
}
