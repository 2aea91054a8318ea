/*
 * Exposes the study-room and homework endpoints of the tuition student backend as static Java
 * calls. Each static method fetches an implementation of the nested StudyRoomService interface
 * from ServiceFactory and forwards its single request argument unchanged. The endpoint path, the
 * POST verb and the protobuf encoding all come from the annotations on the interface, not from the
 * wrappers. A result arrives either through an RxJava Observable or through an RpcCallback,
 * depending on which interface signature a wrapper forwards to. The class keeps no fields, so no
 * state is shared between calls.
 */
package tuition.studyroom.rpc;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$CancelRaiseHandReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$CancelRaiseHandResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomDetailReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomDetailResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LeaveStudyRoomReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LeaveStudyRoomResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$ListHomeworkFlowByDateReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$ListHomeworkFlowByDateResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LoadClassHomeworkReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LoadClassHomeworkResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$RaiseHandReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$RaiseHandResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$StudentJoinStudyRoomReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$StudentJoinStudyRoomResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$UploadCameraPictureReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$UploadCameraPictureResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.callback.RpcCallback;

/**
 * Final and made only of static members; nothing in it depends on an instance.
 */
public final class StudyRoomApi {

    /**
     * ********************************************
     * 伴学服务
     * study
     * ********************************************
     */
    public static StudyRoomService getService() {
        // Asks ServiceFactory for a StudyRoomService on every call, because each wrapper below
        // calls this again rather than keeping a field; any reuse of the generated service is
        // whatever ServiceFactory itself does.
        return ServiceFactory.create(StudyRoomService.class);
    }

    /**
     * Returns the interface's Observable untouched, with no threading, retry or error mapping
     * added, so subscribers see whatever the RPC layer emits for the cancel_raise_hand endpoint.
     */
    public static Observable<PB_STUDY_ROOM$CancelRaiseHandResp> cancelRaiseHand(PB_STUDY_ROOM$CancelRaiseHandReq req) {
        return getService().cancelRaiseHand(req);
    }

    /**
     * Maps to /h_cloud/tuition_student/upload/auth, the only endpoint here outside the study_room
     * and homework paths; the public name drops the Tuition prefix that the request type carries.
     */
    public static Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> uploadAuth(PB_STUDY_ROOM$TuitionUploadAuthReq req) {
        return getService().uploadAuth(req);
    }

    /**
     * Callback style: the method returns nothing, and the response or failure reaches the caller
     * only through the supplied RpcCallback.
     */
    public static void getStudentInfo(PB_STUDY_ROOM$GetStudentInfoReq req, RpcCallback<PB_STUDY_ROOM$GetStudentInfoResp> callback) {
        getService().getStudentInfo(req, callback);
    }

    /**
     * Callback overload of getStudyRoom. It and the Observable overload below post the same
     * request type to the same /study_room/get path and differ only in how the response is
     * delivered.
     */
    public static void getStudyRoom(PB_STUDY_ROOM$GetStudyRoomReq req, RpcCallback<PB_STUDY_ROOM$GetStudyRoomResp> callback) {
        getService().getStudyRoom(req, callback);
    }

    /**
     * Observable overload of the same request; Java chooses between the two overloads by argument
     * count, so passing a callback selects the other one.
     */
    public static Observable<PB_STUDY_ROOM$GetStudyRoomResp> getStudyRoom(PB_STUDY_ROOM$GetStudyRoomReq req) {
        return getService().getStudyRoom(req);
    }

    /**
     * Posts to /study_room/get_detail, a separate endpoint from getStudyRoom with its own request
     * and response types.
     */
    public static Observable<PB_STUDY_ROOM$GetStudyRoomDetailResp> getStudyRoomDetail(PB_STUDY_ROOM$GetStudyRoomDetailReq req) {
        return getService().getStudyRoomDetail(req);
    }

    /**
     * Callback-based like getStudentInfo, so the outcome of leaving a room is reported through
     * RpcCallback rather than an Observable.
     */
    public static void leaveStudyRoom(PB_STUDY_ROOM$LeaveStudyRoomReq req, RpcCallback<PB_STUDY_ROOM$LeaveStudyRoomResp> callback) {
        getService().leaveStudyRoom(req, callback);
    }

    /**
     * Posts to /homework/list_flow. The wrapper adds nothing to the request, so any paging state
     * has to be carried by the caller inside the request message.
     */
    public static Observable<PB_STUDY_ROOM$ListHomeworkFlowByDateResp> listHomeworkFlowByDate(PB_STUDY_ROOM$ListHomeworkFlowByDateReq req) {
        return getService().listHomeworkFlowByDate(req);
    }

    /**
     * Posts to /homework/detail, under the homework path rather than study_room.
     */
    public static Observable<PB_STUDY_ROOM$LoadClassHomeworkResp> loadClassHomework(PB_STUDY_ROOM$LoadClassHomeworkReq req) {
        return getService().loadClassHomework(req);
    }

    /**
     * Posts to /study_room/raise_hand; its counterpart cancelRaiseHand, at the top of the class,
     * uses a separate endpoint.
     */
    public static Observable<PB_STUDY_ROOM$RaiseHandResp> raiseHand(PB_STUDY_ROOM$RaiseHandReq req) {
        return getService().raiseHand(req);
    }

    /**
     * Forwards to the interface method of the same name, whose request type is
     * StudentJoinStudyRoomReq, and posts it to /study_room/join.
     */
    public static Observable<PB_STUDY_ROOM$StudentJoinStudyRoomResp> joinStudyRoom(PB_STUDY_ROOM$StudentJoinStudyRoomReq req) {
        return getService().joinStudyRoom(req);
    }

    /**
     * Posts to /study_room/tutor_patch with the request forwarded unchanged.
     */
    public static Observable<PB_STUDY_ROOM$TutorPatchResp> tutorPatch(PB_STUDY_ROOM$TutorPatchReq req) {
        return getService().tutorPatch(req);
    }

    /**
     * Posts to /study_room/upload_camera_picture and, like the other Observable wrappers, returns
     * the interface result without subscribing to it.
     */
    public static Observable<PB_STUDY_ROOM$UploadCameraPictureResp> uploadCameraPicture(PB_STUDY_ROOM$UploadCameraPictureReq req) {
        return getService().uploadCameraPicture(req);
    }

    public interface StudyRoomService {

        /**
         * 获取学生相关信息
         *
         * @param req
         * @param callback
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/student/info")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        void getStudentInfo(PB_STUDY_ROOM$GetStudentInfoReq req, RpcCallback<PB_STUDY_ROOM$GetStudentInfoResp> callback);

        /**
         * 获取当前伴学直播间
         *
         * @param req
         * @param callback
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/get")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        void getStudyRoom(PB_STUDY_ROOM$GetStudyRoomReq req, RpcCallback<PB_STUDY_ROOM$GetStudyRoomResp> callback);

        /**
         * 获取当前伴学直播间
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/get")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$GetStudyRoomResp> getStudyRoom(PB_STUDY_ROOM$GetStudyRoomReq req);

        /**
         * 获取当前伴学直播间详情
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/get_detail")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$GetStudyRoomDetailResp> getStudyRoomDetail(PB_STUDY_ROOM$GetStudyRoomDetailReq req);

        /**
         * 离开当前伴学直播间
         *
         * @param req
         * @param callback
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/leave")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        void leaveStudyRoom(PB_STUDY_ROOM$LeaveStudyRoomReq req, RpcCallback<PB_STUDY_ROOM$LeaveStudyRoomResp> callback);

        /**
         * 分页拉作业流
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/homework/list_flow")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$ListHomeworkFlowByDateResp> listHomeworkFlowByDate(PB_STUDY_ROOM$ListHomeworkFlowByDateReq req);

        /**
         * 加载作业详情
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/homework/detail")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$LoadClassHomeworkResp> loadClassHomework(PB_STUDY_ROOM$LoadClassHomeworkReq req);

        /**
         * 举手
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/raise_hand")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$RaiseHandResp> raiseHand(PB_STUDY_ROOM$RaiseHandReq req);

        /**
         * 取消举手
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/cancel_raise_hand")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$CancelRaiseHandResp> cancelRaiseHand(PB_STUDY_ROOM$CancelRaiseHandReq req);

        /**
         * 加入指定的伴学直播间
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/join")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$StudentJoinStudyRoomResp> joinStudyRoom(PB_STUDY_ROOM$StudentJoinStudyRoomReq req);

        /**
         * 辅导补充提交
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/tutor_patch")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$TutorPatchResp> tutorPatch(PB_STUDY_ROOM$TutorPatchReq req);

        /**
         * 获取上传授权
         *
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/upload/auth")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> uploadAuth(PB_STUDY_ROOM$TuitionUploadAuthReq req);

        /**
         * 上传摄像头拍摄的照片
         * @param req
         * @return
         */
        @RpcOperation("$POST /h_cloud/tuition_student/study_room/upload_camera_picture")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_STUDY_ROOM$UploadCameraPictureResp> uploadCameraPicture(PB_STUDY_ROOM$UploadCameraPictureReq req);
    }
}
