/*
 * Success callback for a busy-refusal request: it writes one fixed info line and ignores the
 * TutorPatchResp, which may be null. The consumer holds no state, so one static instance is
 * shared.
 */
package onlineclass.dispatch;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchResp;

import io.reactivex.functions.Consumer;

import online.drariza.trace.LoggerFactory;

import org.jetbrains.annotations.Nullable;

public final class BusyRefuseSuccessConsumer<T> implements Consumer<PB_STUDY_ROOM$TutorPatchResp> {
    public static final BusyRefuseSuccessConsumer instance = new BusyRefuseSuccessConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(@Nullable PB_STUDY_ROOM$TutorPatchResp resp) {
        LoggerFactory.getLogger("OnlineClass.OnlineClassStatusDispatcher").info("refuse by busy success");
    }
}
