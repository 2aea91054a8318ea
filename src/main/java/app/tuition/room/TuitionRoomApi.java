/*
 * Collects the tuition-room calls into one RPC interface with one static wrapper per operation.
 * Half the operations return their response directly and half return an Observable, so callers
 * must know which style each one uses. The request types come from four proto packages, self
 * learning, tuition room, tuition selling and tuition ticket, yet all are reached through the same
 * interface. Each wrapper gets a service from ServiceFactory per call and forwards the request,
 * keeping no state.
 */
package app.tuition.room;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.self_learning.proto.Pb_Self_Learning$GetTuitionRoomBulletinReq;
import com.welsato.h.self_learning.proto.Pb_Self_Learning$GetTuitionRoomBulletinResp;
import com.welsato.h.self_learning.proto.Pb_Self_Learning$GetUserLearningLectureReq;
import com.welsato.h.self_learning.proto.Pb_Self_Learning$GetUserLearningLectureResp;
import com.welsato.h.self_learning.proto.Pb_Self_Learning$SetTorneLorRoomUserStatusReq;
import com.welsato.h.self_learning.proto.Pb_Self_Learning$SetTorneLorRoomUserStatusResp;
import com.welsato.h.tuition_room.proto.PB_Tuition_Room$GetTuitionRoomDetailReq;
import com.welsato.h.tuition_room.proto.PB_Tuition_Room$GetTuitionRoomDetailResp;
import com.welsato.h.tuition_room.proto.PB_Tuition_Room$MGetTuitionRoomUserReq;
import com.welsato.h.tuition_room.proto.PB_Tuition_Room$MGetTuitionRoomUserResp;
import com.welsato.h.tuition_room.proto.PB_Tuition_Room$SubmitQuestionImageReq;
import com.welsato.h.tuition_room.proto.PB_Tuition_Room$SubmitQuestionImageResp;
import com.welsato.h.tuition_selling.proto.PB_Tuition_Selling$IsTuitionUserReq;
import com.welsato.h.tuition_selling.proto.PB_Tuition_Selling$IsTuitionUserResp;
import com.welsato.h.tuition_ticket.proto.PB_Tuition_Ticket$GetRaiseHandSubjectInfoReq;
import com.welsato.h.tuition_ticket.proto.PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class TuitionRoomApi {

    public interface TuitionRoomService {
        /**
         * The first four operations are synchronous and return the response message itself. From
         * the bulletin call onward, the operations return Observables.
         */
        @RpcOperation("$POST /h_cloud/client/self_learning/student/get_user_learning_lecture")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Pb_Self_Learning$GetUserLearningLectureResp getUserLearningLecture(Pb_Self_Learning$GetUserLearningLectureReq request);

        /**
         * Uses the self_learning path prefix and a TorneLor-named request type, although it lives
         * in the tuition room service.
         */
        @RpcOperation("$POST /h_cloud/client/self_learning/set_room_user_status")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Pb_Self_Learning$SetTorneLorRoomUserStatusResp setRoomUserStatus(Pb_Self_Learning$SetTorneLorRoomUserStatusReq request);

        @RpcOperation("$POST /h_cloud/client/tuition_room/get_detail")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Tuition_Room$GetTuitionRoomDetailResp getTuitionRoomDetail(PB_Tuition_Room$GetTuitionRoomDetailReq request);

        @RpcOperation("$POST /h_cloud/client/tuition_room/mget_user")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Tuition_Room$MGetTuitionRoomUserResp mgetTuitionRoomUser(PB_Tuition_Room$MGetTuitionRoomUserReq request);

        /**
         * The bulletin request and response come from the self-learning proto package, even though
         * the path sits under tuition_room.
         */
        @RpcOperation("$POST /h_cloud/client/tuition_room/bulletin/get")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<Pb_Self_Learning$GetTuitionRoomBulletinResp> getTuitionRoomBulletin(Pb_Self_Learning$GetTuitionRoomBulletinReq request);

        /**
         * Posts the question image request exactly as built. The wrapper does no validation or
         * resizing, so whatever the request holds is sent.
         */
        @RpcOperation("$POST /h_cloud/client/tuition_room/submit_question_image")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Tuition_Room$SubmitQuestionImageResp> submitQuestionImage(PB_Tuition_Room$SubmitQuestionImageReq request);

        /**
         * The selling and ticket paths leave the tuition_room prefix but stay in this interface,
         * so getService covers them too.
         */
        @RpcOperation("$POST /h_cloud/client/tuition/selling/is_tuition_user")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Tuition_Selling$IsTuitionUserResp> isTuitionUser(PB_Tuition_Selling$IsTuitionUserReq request);

        @RpcOperation("$POST /h_cloud/client/tuition_ticket/get_subject_info")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp> getRaiseHandSubjectInfo(PB_Tuition_Ticket$GetRaiseHandSubjectInfoReq request);
    }

    /**
     * Every wrapper calls this anew rather than sharing a field, so there is no initialization to
     * do before calling any wrapper.
     */
    public static TuitionRoomService getService() {
        return ServiceFactory.create(TuitionRoomService.class);
    }

    /**
     * 拉取用户的学习课节
     */
    public static Pb_Self_Learning$GetUserLearningLectureResp getUserLearningLecture(Pb_Self_Learning$GetUserLearningLectureReq request) {
        // Synchronous wrappers like this one return only once the response exists. With no
        // try/catch, any exception from the service propagates to the caller.
        TuitionRoomService service = getService();
        return service.getUserLearningLecture(request);
    }

    /**
     * 设置自习室用户状态
     */
    public static Pb_Self_Learning$SetTorneLorRoomUserStatusResp setRoomUserStatus(Pb_Self_Learning$SetTorneLorRoomUserStatusReq request) {
        TuitionRoomService service = getService();
        return service.setRoomUserStatus(request);
    }

    /**
     * 获取课堂详情
     */
    public static PB_Tuition_Room$GetTuitionRoomDetailResp getTuitionRoomDetail(PB_Tuition_Room$GetTuitionRoomDetailReq request) {
        TuitionRoomService service = getService();
        // The detail lookup is synchronous, unlike the bulletin fetch declared in the same
        // interface.
        return service.getTuitionRoomDetail(request);
    }

    /**
     * 批量获取课堂用户信息
     */
    public static PB_Tuition_Room$MGetTuitionRoomUserResp mgetTuitionRoomUser(PB_Tuition_Room$MGetTuitionRoomUserReq request) {
        TuitionRoomService service = getService();
        return service.mgetTuitionRoomUser(request);
    }

    /**
     * 获取公告
     */
    public static Observable<Pb_Self_Learning$GetTuitionRoomBulletinResp> getTuitionRoomBulletin(Pb_Self_Learning$GetTuitionRoomBulletinReq request) {
        TuitionRoomService service = getService();
        // Observable wrappers only hand back the stream and never subscribe themselves, so any
        // work before subscription depends on the service returned by ServiceFactory.
        return service.getTuitionRoomBulletin(request);
    }

    /**
     * 提交题目图片
     */
    public static Observable<PB_Tuition_Room$SubmitQuestionImageResp> submitQuestionImage(PB_Tuition_Room$SubmitQuestionImageReq request) {
        TuitionRoomService service = getService();
        return service.submitQuestionImage(request);
    }

    /**
     * 判断当前用户是否为辅导用户
     */
    public static Observable<PB_Tuition_Selling$IsTuitionUserResp> isTuitionUser(PB_Tuition_Selling$IsTuitionUserReq request) {
        TuitionRoomService service = getService();
        // The answer to whether the user is a tuition user arrives only through the returned
        // stream, so a caller that needs it must subscribe.
        return service.isTuitionUser(request);
    }

    /**
     * 拉取举手相关的科目信息
     */
    public static Observable<PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp> getRaiseHandSubjectInfo(PB_Tuition_Ticket$GetRaiseHandSubjectInfoReq request) {
        TuitionRoomService service = getService();
        return service.getRaiseHandSubjectInfo(request);
    }
}
