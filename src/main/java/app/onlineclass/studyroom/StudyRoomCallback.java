/*
 * Turns the study-room reply into one onStudyRoomAvailable call on the listener. The call passes
 * the course start text, end text and advanced-join flag that StudyRoomRpc cached from the
 * student-info reply. Only the first room of a non-empty list makes the room available, with its
 * id; every other outcome reports unavailable with room id -1. The result code is 2318 when the
 * server returns that code, either as an exception or in the response's error field, and 0
 * otherwise. With no listener, both paths only log.
 */
package app.onlineclass.studyroom;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomBasic;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomResp;
import com.fenrozo.commonbusiness.service.onlineclass.IStudyRoomInfoListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rpc.core.ServiceException;
import rpc.core.callback.RpcCallback;
import online.drariza.trace.LoggerFactory;

public final class StudyRoomCallback implements RpcCallback<PB_STUDY_ROOM$GetStudyRoomResp> {

    public final IStudyRoomInfoListener listener;

    public StudyRoomCallback(@Nullable IStudyRoomInfoListener studyRoomInfoListener) {
        this.listener = studyRoomInfoListener;
    }

    @Override
    public void onError(@NotNull ServiceException serviceException) {
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("onFailure e.toString():" + serviceException);
        // Without a listener there is no one to report to, so the failure is only logged.
        if (this.listener == null) {
            LoggerFactory.getLogger("OnlineClass.RPCUtils").w("getStudyRoomResp view == null and return!!");
        } else if (serviceException.getCode() == 2318) {
            this.listener.onStudyRoomAvailable(false, -1, serviceException.getCode(), StudyRoomRpc.getStartTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getEndTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getAdvancedJoinAllowed(StudyRoomRpc.INSTANCE));
        } else {
            this.listener.onStudyRoomAvailable(false, -1, 0, StudyRoomRpc.getStartTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getEndTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getAdvancedJoinAllowed(StudyRoomRpc.INSTANCE));
        }
    }

    @Override
    public void onSuccess(@Nullable PB_STUDY_ROOM$GetStudyRoomResp getStudyRoomResp) {
        IStudyRoomInfoListener studyRoomInfoListener = this.listener;
        if (studyRoomInfoListener == null) {
            LoggerFactory.getLogger("OnlineClass.RPCUtils").w("getStudyRoomResp view == null and return!!");
        } else if (getStudyRoomResp == null) {
            LoggerFactory.getLogger("OnlineClass.RPCUtils").i("getStudyRoomResp == null");
            this.listener.onStudyRoomAvailable(false, -1, 0, StudyRoomRpc.getStartTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getEndTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getAdvancedJoinAllowed(StudyRoomRpc.INSTANCE));
        } else {
            // The error code is checked before the room list, so a 2318 reply is reported even if
            // rooms were sent.
            int code = getStudyRoomResp.baseResp.error.code;
            if (code == 2318) {
                studyRoomInfoListener.onStudyRoomAvailable(false, -1, code, StudyRoomRpc.getStartTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getEndTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getAdvancedJoinAllowed(StudyRoomRpc.INSTANCE));
                return;
            }
            List<Model_Study_Room$StudyRoomBasic> rooms = getStudyRoomResp.rooms;
            // A null list and an empty list are both reported as unavailable with code 0.
            if (rooms == null) {
                LoggerFactory.getLogger("OnlineClass.RPCUtils").i("getStudyRoomResp.rooms == null ");
                this.listener.onStudyRoomAvailable(false, -1, 0, StudyRoomRpc.getStartTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getEndTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getAdvancedJoinAllowed(StudyRoomRpc.INSTANCE));
                return;
            }
            int size = rooms.size();
            LoggerFactory.getLogger("OnlineClass.RPCUtils").i("roomSize:" + size);
            if (size == 0) {
                LoggerFactory.getLogger("OnlineClass.RPCUtils").i("roomSize ==0 ");
                this.listener.onStudyRoomAvailable(false, -1, 0, StudyRoomRpc.getStartTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getEndTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getAdvancedJoinAllowed(StudyRoomRpc.INSTANCE));
                return;
            }
            // fetchStudyRoom asks for up to ten rooms, but only the first is used.
            Model_Study_Room$StudyRoomBasic studyRoomBasic = getStudyRoomResp.rooms.get(0);
            LoggerFactory.getLogger("OnlineClass.RPCUtils").i("studyRoomBasic studyRoomBasic.name:" + studyRoomBasic.name + " studyRoomBasic.status:" + studyRoomBasic.status + " studyRoomBasic.createTime:" + studyRoomBasic.createTime + " studyRoomBasic.classId:" + studyRoomBasic.classId + " studyRoomBasic.creator:" + studyRoomBasic.creator + " studyRoomBasic.studyRoomId:" + studyRoomBasic.studyRoomId);
            Model_User$UserInfo creator = studyRoomBasic.creator;
            LoggerFactory.getLogger("OnlineClass.RPCUtils").i("onStudyRoomAvailable to true");
            // The success path also reports code 0, like the failures, so available = true is what
            // marks success.
            this.listener.onStudyRoomAvailable(true, studyRoomBasic.studyRoomId, 0, StudyRoomRpc.getStartTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getEndTimeText(StudyRoomRpc.INSTANCE), StudyRoomRpc.getAdvancedJoinAllowed(StudyRoomRpc.INSTANCE));
        }
    }
}
