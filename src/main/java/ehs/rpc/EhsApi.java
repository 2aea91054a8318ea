/*
 * Exposes the server's h_cloud/ehs endpoints as static calls: each static method of EhsApi fetches
 * a proxy for the nested EhsRpcService interface through getService and hands its request,
 * unchanged, to the interface method of the same name. The interface holds the whole wire
 * contract, since each method's RpcOperation annotation names the POST path and every method uses
 * the RequestMeta.PB serializer with RpcParams(true). Methods whose return type is a response
 * message give the caller that response object; those returning an Observable give back an RxJava
 * stream of it. EhsApi holds no fields, so nothing in it ties one call to another.
 */
package ehs.rpc;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.activity_s.proto.PB_Activity_S$CheckPadBindMiviBexReq;
import com.welsato.h.activity_s.proto.PB_Activity_S$CheckPadBindMiviBexResp;
import com.welsato.h.activity_s.proto.PB_Activity_S$UserBindMiviBexReq;
import com.welsato.h.activity_s.proto.PB_Activity_S$UserBindMiviBexResp;
import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import com.welsato.h.bmw.proto.PB_Bmw$ListResourceReq;
import com.welsato.h.bmw.proto.PB_Bmw$ListResourceResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$AddBookToShelfReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$AddBookToShelfResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$DeleteBookFromShelfReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$DeleteBookFromShelfResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$GetMyBookShelfReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$GetMyBookShelfResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ListAllBookReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ListAllBookResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ReadBookReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ReadBookResp;
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$NewUserGuideReq;
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$NewUserGuideResp;
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$SErrorReportReq;
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$SErrorReportResp;
import com.welsato.h.ehs.misc.proto.PB_Ehs_Misc$GetDebugInfoReq;
import com.welsato.h.ehs.misc.proto.PB_Ehs_Misc$GetDebugInfoResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$CheckFeedbackReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$CheckFeedbackResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomOnlineUserReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomOnlineUserResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomTokenReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomTokenResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorBeginTimesReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorBeginTimesResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorRoomListReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorRoomListResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorStudentStatisticReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorStudentStatisticResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetStudyRoomListReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetStudyRoomListResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$HaveBoughtCoursesReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$HaveBoughtCoursesResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$InviteClassmatesReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$InviteClassmatesResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$MyTeachersReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$MyTeachersResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$PushMsgReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$PushMsgResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordSeatingTimeReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordSeatingTimeResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordStudyTimeReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordStudyTimeResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReplaceTorneLorCourseReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReplaceTorneLorCourseResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReportFeedbackReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReportFeedbackResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorCourseReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorCourseResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ScanTorneLorUserReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ScanTorneLorUserResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$UserLearningRecordReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$UserLearningRecordResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$UserStudyInfoReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$UserStudyInfoResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

/**
 * Each wrapper only forwards, so its signature must match its EhsRpcService method exactly;
 * changing a request or response type means changing both places.
 */
public final class EhsApi {
    /**
     * Forwards to book_shelf/delete_book_from_shelf with no null check on req, so callers get
     * whatever the proxy does with a null request.
     */
    public static PB_Ehs_BookShelf$DeleteBookFromShelfResp deleteBookFromShelf(PB_Ehs_BookShelf$DeleteBookFromShelfReq req) {
        return getService().deleteBookFromShelf(req);
    }

    /**
     * Sends an AddBookToShelf message to book_shelf/add_book_to_shelf and returns the server's
     * decoded reply directly, with no Observable in between.
     */
    public static PB_Ehs_BookShelf$AddBookToShelfResp addBookToShelf(PB_Ehs_BookShelf$AddBookToShelfReq req) {
        return getService().addBookToShelf(req);
    }

    /**
     * Reads from book_shelf/get_my_book_shelf; listAllBook hits list_all_book, a different path
     * with its own message types.
     */
    public static PB_Ehs_BookShelf$GetMyBookShelfResp getMyBookShelf(PB_Ehs_BookShelf$GetMyBookShelfReq req) {
        return getService().getMyBookShelf(req);
    }

    /**
     * Posts to self_learning_v2/invite_classmates and returns the InviteClassmates response the
     * proxy produces.
     */
    public static PB_Ehs_StudyRoom$InviteClassmatesResp inviteClassmates(PB_Ehs_StudyRoom$InviteClassmatesReq req) {
        return getService().inviteClassmates(req);
    }

    /**
     * Direct-return twin of observeRecordStudyTime. Both post the same RecordStudyTime message to
     * self_learning_v2/record_study_time, so choose by whether the caller wants the response
     * object or an Observable.
     */
    public static PB_Ehs_StudyRoom$RecordStudyTimeResp recordStudyTime(PB_Ehs_StudyRoom$RecordStudyTimeReq req) {
        return getService().recordStudyTime(req);
    }

    /**
     * Observable form of recordStudyTime. Both use the same path and types, so a change to the
     * request layout affects both.
     */
    public static Observable<PB_Ehs_StudyRoom$RecordStudyTimeResp> observeRecordStudyTime(PB_Ehs_StudyRoom$RecordStudyTimeReq req) {
        return getService().observeRecordStudyTime(req);
    }

    /**
     * Goes to self_learning_v2/scan_user; the method name and the path differ, so match by path
     * when tracing requests.
     */
    public static PB_Ehs_StudyRoom$ScanTorneLorUserResp scanTorneLorUser(PB_Ehs_StudyRoom$ScanTorneLorUserReq req) {
        return getService().scanTorneLorUser(req);
    }

    /**
     * Maps to the my_teachers_v2 path, not a plain my_teachers.
     */
    public static PB_Ehs_StudyRoom$MyTeachersResp myTeachers(PB_Ehs_StudyRoom$MyTeachersReq req) {
        return getService().myTeachers(req);
    }

    /**
     * Posts to have_bought_courses under self_learning_v2 and returns its response directly.
     */
    public static PB_Ehs_StudyRoom$HaveBoughtCoursesResp haveBoughtCourses(PB_Ehs_StudyRoom$HaveBoughtCoursesReq req) {
        return getService().haveBoughtCourses(req);
    }

    /**
     * Fetches the user_study_info response; userLearningRecord is a separate v2 call with its own
     * message types.
     */
    public static PB_Ehs_StudyRoom$UserStudyInfoResp userStudyInfo(PB_Ehs_StudyRoom$UserStudyInfoReq req) {
        return getService().userStudyInfo(req);
    }

    /**
     * Only an Observable form reaches room_list_v2; no direct-return wrapper in this class uses
     * that path.
     */
    public static Observable<PB_Ehs_StudyRoom$GetStudyRoomListResp> observeStudyRoomList(PB_Ehs_StudyRoom$GetStudyRoomListReq req) {
        return getService().observeStudyRoomList(req);
    }

    /**
     * Posts to self_learning_v2/check/feedback. reportFeedback uses the sibling report/feedback
     * path, and observeReportError uses the top-level feedback/report path with ImageSearch
     * messages.
     */
    public static PB_Ehs_StudyRoom$CheckFeedbackResp checkFeedback(PB_Ehs_StudyRoom$CheckFeedbackReq req) {
        return getService().checkFeedback(req);
    }

    /**
     * Posts to the bare /h_cloud/ehs/debug path and is the only call here that uses Misc message
     * types.
     */
    public static PB_Ehs_Misc$GetDebugInfoResp getDebugInfo(PB_Ehs_Misc$GetDebugInfoReq req) {
        return getService().getDebugInfo(req);
    }

    /**
     * Posts to self_learning_v2/record_seating_time, a separate path from record_study_time with
     * its own request and response types.
     */
    public static PB_Ehs_StudyRoom$RecordSeatingTimeResp recordSeatingTime(PB_Ehs_StudyRoom$RecordSeatingTimeReq req) {
        return getService().recordSeatingTime(req);
    }

    /**
     * Sent to self_learning_v2/replace_room, so the path names a room while the message types name
     * a course.
     */
    public static PB_Ehs_StudyRoom$ReplaceTorneLorCourseResp replaceTorneLorCourse(PB_Ehs_StudyRoom$ReplaceTorneLorCourseReq req) {
        return getService().replaceTorneLorCourse(req);
    }

    /**
     * Posts the StudyRoom feedback report to self_learning_v2/report/feedback and returns the
     * reply directly.
     */
    public static PB_Ehs_StudyRoom$ReportFeedbackResp reportFeedback(PB_Ehs_StudyRoom$ReportFeedbackReq req) {
        return getService().reportFeedback(req);
    }

    /**
     * Direct-return reservation at self_learning_v2/reserve_room. The class has no Observable
     * variant of this v2 call; only the older path is reachable that way, through
     * observeReserveTorneLor.
     */
    public static PB_Ehs_StudyRoom$ReserveTorneLorCourseResp reserveTorneLorCourse(PB_Ehs_StudyRoom$ReserveTorneLorCourseReq req) {
        return getService().reserveTorneLorCourse(req);
    }

    /**
     * Asks self_learning_v2/get_online_user for the room's online users and returns the response
     * as is.
     */
    public static PB_Ehs_StudyRoom$GetRoomOnlineUserResp getRoomOnlineUser(PB_Ehs_StudyRoom$GetRoomOnlineUserReq req) {
        return getService().getRoomOnlineUser(req);
    }

    /**
     * Fetches a token from self_learning_v2/get_room_token. The facade keeps no copy of the
     * result, so each call goes back to a proxy from getService.
     */
    public static PB_Ehs_StudyRoom$GetRoomTokenResp getRoomToken(PB_Ehs_StudyRoom$GetRoomTokenReq req) {
        return getService().getRoomToken(req);
    }

    /**
     * Posts to get_self_learning_begin_times under self_learning_v2.
     */
    public static PB_Ehs_StudyRoom$GetTorneLorBeginTimesResp getTorneLorBeginTimes(PB_Ehs_StudyRoom$GetTorneLorBeginTimesReq req) {
        return getService().getTorneLorBeginTimes(req);
    }

    /**
     * Direct-return room list from self_learning_room_list_v2, using its own GetTorneLorRoomList
     * message types.
     */
    public static PB_Ehs_StudyRoom$GetTorneLorRoomListResp getTorneLorRoomList(PB_Ehs_StudyRoom$GetTorneLorRoomListReq req) {
        return getService().getTorneLorRoomList(req);
    }

    /**
     * Posts to self_learning_v2/get_share_poster and returns the share poster response.
     */
    public static PB_Ehs_StudyRoom$GetTorneLorSharePosterResp getTorneLorSharePoster(PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req) {
        return getService().getTorneLorSharePoster(req);
    }

    /**
     * Posts to self_learning_v2/get_student_statistic and returns the statistic response directly.
     */
    public static PB_Ehs_StudyRoom$GetTorneLorStudentStatisticResp getTorneLorStudentStatistic(PB_Ehs_StudyRoom$GetTorneLorStudentStatisticReq req) {
        return getService().getTorneLorStudentStatistic(req);
    }

    /**
     * Posts a PushMsg request to self_learning_v2/push_msg; the reply comes back as the return
     * value, not through a stream.
     */
    public static PB_Ehs_StudyRoom$PushMsgResp pushMsg(PB_Ehs_StudyRoom$PushMsgReq req) {
        return getService().pushMsg(req);
    }

    /**
     * Posts to self_learning_v2/user_learning_record and returns the response directly.
     */
    public static PB_Ehs_StudyRoom$UserLearningRecordResp userLearningRecord(PB_Ehs_StudyRoom$UserLearningRecordReq req) {
        return getService().userLearningRecord(req);
    }

    /**
     * Posts to book_shelf/read_book, in the same book_shelf group as the add, delete, get and list
     * calls.
     */
    public static PB_Ehs_BookShelf$ReadBookResp readBook(PB_Ehs_BookShelf$ReadBookReq req) {
        return getService().readBook(req);
    }

    /**
     * Posts to book_shelf/list_all_book and returns the ListAllBook response.
     */
    public static PB_Ehs_BookShelf$ListAllBookResp listAllBook(PB_Ehs_BookShelf$ListAllBookReq req) {
        return getService().listAllBook(req);
    }

    /**
     * Direct-return form of resource/list. observeListResource posts the same Bmw message to the
     * same path but returns an Observable.
     */
    public static PB_Bmw$ListResourceResp listResource(PB_Bmw$ListResourceReq req) {
        return getService().listResource(req);
    }

    /**
     * Checks the binding state at activity/eye/check_bind and returns the response directly; the
     * binding call itself exists only in Observable form.
     */
    public static PB_Activity_S$CheckPadBindMiviBexResp checkPadBindMiviBex(PB_Activity_S$CheckPadBindMiviBexReq req) {
        return getService().checkPadBindMiviBex(req);
    }

    /**
     * Goes to the self_learning reserve path, not self_learning_v2; reserveTorneLorCourse is
     * the v2 reservation and takes different message types.
     */
    public static Observable<PB_Ehs_StudyRoom$ReserveTorneLorResp> observeReserveTorneLor(PB_Ehs_StudyRoom$ReserveTorneLorReq req) {
        // self_learning/reserve_room has only this Observable form; the class has no direct-return
        // wrapper for it.
        return getService().observeReserveTorneLor(req);
    }

    /**
     * Posts an Auth request to auth/upload and exposes the reply only as an Observable; no
     * direct-return variant exists.
     */
    public static Observable<PB_Auth$AuthResp> uploadAuth(PB_Auth$AuthReq req) {
        return getService().uploadAuth(req);
    }

    /**
     * Sends an SErrorReport message to /h_cloud/ehs/feedback/report, outside the self_learning_v2
     * group, and returns an Observable.
     */
    public static Observable<PB_Ehs_ImageSearch$SErrorReportResp> observeReportError(PB_Ehs_ImageSearch$SErrorReportReq req) {
        return getService().observeReportError(req);
    }

    /**
     * Maps to guide/mock_v2, so the method name and the server path differ; match by path when
     * tracing requests.
     */
    public static Observable<PB_Ehs_ImageSearch$NewUserGuideResp> observeNewUserGuide(PB_Ehs_ImageSearch$NewUserGuideReq req) {
        return getService().observeNewUserGuide(req);
    }

    /**
     * Performs the binding at activity/eye/user_bind; checkPadBindMiviBex reads the result back
     * from check_bind.
     */
    public static Observable<PB_Activity_S$UserBindMiviBexResp> observeUserBindMiviBex(PB_Activity_S$UserBindMiviBexReq req) {
        return getService().observeUserBindMiviBex(req);
    }

    /**
     * Observable twin of listResource, using the same path and message types.
     */
    public static Observable<PB_Bmw$ListResourceResp> observeListResource(PB_Bmw$ListResourceReq req) {
        return getService().observeListResource(req);
    }

    /**
     * Calls ServiceFactory.create on every facade call, with no field to hold the result. Whether
     * one proxy is reused is decided inside ServiceFactory, and every wrapper above gets its proxy
     * only through this method.
     */
    public static EhsRpcService getService() {
        return ServiceFactory.create(EhsRpcService.class);
    }

    /**
     * Each RpcOperation string holds the HTTP method and path together, for example "$POST
     * /h_cloud/ehs/debug". Every method uses POST with RpcParams(true) and the RequestMeta.PB
     * serializer. A method's return type decides whether the caller gets the response or an
     * Observable of it.
     */
    public interface EhsRpcService {
        /**
         * resource/list is bound twice in this interface, here and at observeListResource. Editing
         * one path without the other would send the two calls to different endpoints.
         */
        @RpcOperation("$POST /h_cloud/ehs/resource/list")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Bmw$ListResourceResp listResource(PB_Bmw$ListResourceReq req);

        @RpcOperation("$POST /h_cloud/ehs/book_shelf/add_book_to_shelf")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_BookShelf$AddBookToShelfResp addBookToShelf(PB_Ehs_BookShelf$AddBookToShelfReq req);

        /**
         * record_study_time is also bound by observeRecordStudyTime below; both must keep the same
         * path and types to stay twins.
         */
        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/record_study_time")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$RecordStudyTimeResp recordStudyTime(PB_Ehs_StudyRoom$RecordStudyTimeReq req);

        /**
         * check/feedback sits beside report/feedback under self_learning_v2, and each takes its
         * own StudyRoom message pair.
         */
        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/check/feedback")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$CheckFeedbackResp checkFeedback(PB_Ehs_StudyRoom$CheckFeedbackReq req);

        /**
         * Checks the binding through activity/eye/check_bind; the binding itself is made through
         * the user_bind path used by observeUserBindMiviBex.
         */
        @RpcOperation("$POST /h_cloud/ehs/activity/eye/check_bind")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Activity_S$CheckPadBindMiviBexResp checkPadBindMiviBex(PB_Activity_S$CheckPadBindMiviBexReq req);

        @RpcOperation("$POST /h_cloud/ehs/book_shelf/delete_book_from_shelf")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_BookShelf$DeleteBookFromShelfResp deleteBookFromShelf(PB_Ehs_BookShelf$DeleteBookFromShelfReq req);

        /**
         * This path is /h_cloud/ehs/feedback/report, not self_learning_v2/report/feedback, and the
         * two take different message types.
         */
        @RpcOperation("$POST /h_cloud/ehs/feedback/report")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Ehs_ImageSearch$SErrorReportResp> observeReportError(PB_Ehs_ImageSearch$SErrorReportReq req);

        @RpcOperation("$POST /h_cloud/ehs/debug")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_Misc$GetDebugInfoResp getDebugInfo(PB_Ehs_Misc$GetDebugInfoReq req);

        @RpcOperation("$POST /h_cloud/ehs/book_shelf/get_my_book_shelf")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_BookShelf$GetMyBookShelfResp getMyBookShelf(PB_Ehs_BookShelf$GetMyBookShelfReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/get_online_user")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$GetRoomOnlineUserResp getRoomOnlineUser(PB_Ehs_StudyRoom$GetRoomOnlineUserReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/get_room_token")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$GetRoomTokenResp getRoomToken(PB_Ehs_StudyRoom$GetRoomTokenReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/get_self_learning_begin_times")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$GetTorneLorBeginTimesResp getTorneLorBeginTimes(PB_Ehs_StudyRoom$GetTorneLorBeginTimesReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/self_learning_room_list_v2")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$GetTorneLorRoomListResp getTorneLorRoomList(PB_Ehs_StudyRoom$GetTorneLorRoomListReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/get_share_poster")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$GetTorneLorSharePosterResp getTorneLorSharePoster(PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/get_student_statistic")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$GetTorneLorStudentStatisticResp getTorneLorStudentStatistic(PB_Ehs_StudyRoom$GetTorneLorStudentStatisticReq req);

        /**
         * room_list_v2, not self_learning_room_list_v2; see getTorneLorRoomList for the other
         * list.
         */
        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/room_list_v2")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Ehs_StudyRoom$GetStudyRoomListResp> observeStudyRoomList(PB_Ehs_StudyRoom$GetStudyRoomListReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/have_bought_courses")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$HaveBoughtCoursesResp haveBoughtCourses(PB_Ehs_StudyRoom$HaveBoughtCoursesReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/invite_classmates")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$InviteClassmatesResp inviteClassmates(PB_Ehs_StudyRoom$InviteClassmatesReq req);

        @RpcOperation("$POST /h_cloud/ehs/book_shelf/list_all_book")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_BookShelf$ListAllBookResp listAllBook(PB_Ehs_BookShelf$ListAllBookReq req);

        @RpcOperation("$POST /h_cloud/ehs/resource/list")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Bmw$ListResourceResp> observeListResource(PB_Bmw$ListResourceReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/my_teachers_v2")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$MyTeachersResp myTeachers(PB_Ehs_StudyRoom$MyTeachersReq req);

        /**
         * Bound to guide/mock_v2. The path is used as written, so renaming it here changes which
         * endpoint the guide call reaches.
         */
        @RpcOperation("$POST /h_cloud/ehs/guide/mock_v2")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Ehs_ImageSearch$NewUserGuideResp> observeNewUserGuide(PB_Ehs_ImageSearch$NewUserGuideReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/push_msg")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$PushMsgResp pushMsg(PB_Ehs_StudyRoom$PushMsgReq req);

        @RpcOperation("$POST /h_cloud/ehs/book_shelf/read_book")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_BookShelf$ReadBookResp readBook(PB_Ehs_BookShelf$ReadBookReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/record_seating_time")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$RecordSeatingTimeResp recordSeatingTime(PB_Ehs_StudyRoom$RecordSeatingTimeReq req);

        /**
         * Same path and types as recordStudyTime above; only the Observable return type differs.
         */
        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/record_study_time")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Ehs_StudyRoom$RecordStudyTimeResp> observeRecordStudyTime(PB_Ehs_StudyRoom$RecordStudyTimeReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/replace_room")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$ReplaceTorneLorCourseResp replaceTorneLorCourse(PB_Ehs_StudyRoom$ReplaceTorneLorCourseReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/report/feedback")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$ReportFeedbackResp reportFeedback(PB_Ehs_StudyRoom$ReportFeedbackReq req);

        /**
         * This reserve call goes to the self_learning path, not self_learning_v2, and takes the
         * ReserveTorneLor messages. The v2 reserve_room below takes the
         * ReserveTorneLorCourse messages instead. The two are not interchangeable, so a
         * request built for one cannot be sent through the other.
         */
        @RpcOperation("$POST /h_cloud/ehs/self_learning/reserve_room")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Ehs_StudyRoom$ReserveTorneLorResp> observeReserveTorneLor(PB_Ehs_StudyRoom$ReserveTorneLorReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/reserve_room")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$ReserveTorneLorCourseResp reserveTorneLorCourse(PB_Ehs_StudyRoom$ReserveTorneLorCourseReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/scan_user")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$ScanTorneLorUserResp scanTorneLorUser(PB_Ehs_StudyRoom$ScanTorneLorUserReq req);

        /**
         * auth/upload exists only in Observable form in this interface.
         */
        @RpcOperation("$POST /h_cloud/ehs/auth/upload")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Auth$AuthResp> uploadAuth(PB_Auth$AuthReq req);

        /**
         * Binding endpoint paired with check_bind, which checkPadBindMiviBex uses to read the
         * binding back.
         */
        @RpcOperation("$POST /h_cloud/ehs/activity/eye/user_bind")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Activity_S$UserBindMiviBexResp> observeUserBindMiviBex(PB_Activity_S$UserBindMiviBexReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/user_learning_record")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$UserLearningRecordResp userLearningRecord(PB_Ehs_StudyRoom$UserLearningRecordReq req);

        @RpcOperation("$POST /h_cloud/ehs/self_learning_v2/user_study_info")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Ehs_StudyRoom$UserStudyInfoResp userStudyInfo(PB_Ehs_StudyRoom$UserStudyInfoReq req);
    }
}
