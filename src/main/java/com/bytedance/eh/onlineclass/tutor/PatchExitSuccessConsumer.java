/*
 * Logs a fixed line when the exit status patch succeeds and ignores the response, which may be
 * null; reportPatchExit subscribes with the shared instance, and the type parameter T is unused.
 */
package com.bytedance.eh.onlineclass.tutor;

import online.drariza.trace.LoggerFactory;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchResp;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.Nullable;

public final class PatchExitSuccessConsumer<T> implements Consumer<PB_STUDY_ROOM$TutorPatchResp> {
    @Override
    public final void accept(@Nullable PB_STUDY_ROOM$TutorPatchResp tutorPatchResp) {
        LoggerFactory.getLogger(BaseTutorClassRoomActivity.TAG).info("patch exit success");
    }

    public PatchExitSuccessConsumer() {
    }

    public static final PatchExitSuccessConsumer instance = new PatchExitSuccessConsumer<>();
}
