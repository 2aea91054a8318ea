/*
 * Logs, under the tutor activity's tag, the message of a failed exit status patch; reportPatchExit
 * passes the shared instance as its error handler.
 */
package com.bytedance.eh.onlineclass.tutor;

import online.drariza.trace.LoggerFactory;

import io.reactivex.functions.Consumer;

public final class PatchExitErrorConsumer<T> implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) {
        LoggerFactory.getLogger(BaseTutorClassRoomActivity.TAG).error("patch exit error " + throwable.getMessage());
    }

    public PatchExitErrorConsumer() {
    }

    public static final PatchExitErrorConsumer instance = new PatchExitErrorConsumer<>();
}
