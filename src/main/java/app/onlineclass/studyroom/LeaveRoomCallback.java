/*
 * Handles the reply to a leave-study-room request by logging success or failure with the room id
 * given at construction. The response and the exception are not read, so callers learn nothing of
 * the outcome.
 */
package app.onlineclass.studyroom;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LeaveStudyRoomResp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rpc.core.ServiceException;
import rpc.core.callback.RpcCallback;
import online.drariza.trace.LoggerFactory;

public final class LeaveRoomCallback implements RpcCallback<PB_STUDY_ROOM$LeaveStudyRoomResp> {
    /**
     * Held only for the log messages.
     */
    public final long studyRoomId;

    public LeaveRoomCallback(long studyRoomId) {
        this.studyRoomId = studyRoomId;
    }

    @Override
    public void onSuccess(@Nullable PB_STUDY_ROOM$LeaveStudyRoomResp resp) {
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("leave success stuyRoomId:" + this.studyRoomId);
    }

    @Override
    public void onError(@NotNull ServiceException serviceException) {
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("leave fail stuyRoomId:" + this.studyRoomId);
    }
}
