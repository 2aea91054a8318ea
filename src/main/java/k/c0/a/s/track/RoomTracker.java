/*
 * Wraps the study room's analytics: each method turns its arguments into named parameters and logs
 * one event through AnalyticsLogger, most of them with the handler fixed at construction. Booleans
 * are encoded differently per event, as "1"/"0", "yes"/"no" or 1/0, and some counts go out as
 * strings, so each method's encoding has to stay as it is. Photo page stay time is measured with a
 * shared DurationTimer key that startPhotoPageStay starts and reportPhotoPageStay reads. A few
 * helpers only build scene, seat or page names for callers to use.
 */
package k.c0.a.s.track;

import android.app.Activity;

import app.analytics.AnalyticsLogger;
import app.dialog4.PermissionUtils;
import app.albedor.DurationTimer;
import app.albedor.EventHandler;
import app.albedor.PageInfo;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room 页面打点.
 */
public final class RoomTracker {
    @NotNull
    public final EventHandler handler;

    /**
     * Every logged event except the two informs events goes through this handler.
     */
    public RoomTracker(@NotNull EventHandler handler) {
        this.handler = handler;
    }

    // 进入教室
    public final void reportRoomEnter(@NotNull String teachId, @NotNull String subject) {
        // teacher_id and subject are logged as given, and room_enter_valid below sends the same
        // pair under a different event name.
        AnalyticsLogger.logEvent("room_enter", handler, TuplesKt.to("teacher_id", teachId), TuplesKt.to("subject", subject));
    }

    public final void reportRoomEnterValid(@NotNull String teachId, @NotNull String subject) {
        AnalyticsLogger.logEvent("room_enter_valid", handler, TuplesKt.to("teacher_id", teachId), TuplesKt.to("subject", subject));
    }

    // 麦位请求连麦
    public final void reportMicClick(boolean isLogin) {
        // Login state goes out as the string "1" or "0", while room_mic_submit uses "yes"/"no" for
        // its flag.
        String isLoginText = isLogin ? "1" : "0";
        AnalyticsLogger.logEvent("room_mic_click", handler, TuplesKt.to("is_login", isLoginText));
    }

    // 麦位申请连麦
    public final void reportMicSubmit(boolean isFull) {
        // isFull is sent as "yes" or "no", and room_mic_status reuses this encoding next to
        // is_success "1"/"0".
        String isFullText = isFull ? "yes" : "no";
        AnalyticsLogger.logEvent("room_mic_submit", handler, TuplesKt.to("is_full", isFullText));
    }

    public final void reportMicStatus(boolean isSuccess, boolean isFull) {
        String isSuccessText = isSuccess ? "1" : "0";
        String isFullText = isFull ? "yes" : "no";

        AnalyticsLogger.logEvent("room_mic_status", handler, TuplesKt.to("is_success", isSuccessText),
            TuplesKt.to("is_full", isFullText));
    }

    public final void reportMicLeft(long duration, boolean isCqc, boolean isSelf) {
        // CQC takes precedence over self, so isCqc true and isSelf true still gives "CQC";
        // "teacher" results only when both flags are false.
        String removeReason = isCqc ? "CQC" : isSelf ? "self" : "teacher";
        AnalyticsLogger.logEvent("room_mic_left", handler, TuplesKt.to("duration", duration), TuplesKt.to("remove_reason", removeReason));
    }

    public final void reportClassmateClick(int classmateCount, boolean isRedspotShow) {
        // The red spot flag is sent as the int 1 or 0, not as a string.
        AnalyticsLogger.logEvent("room_classmate_click", handler, TuplesKt.to("classmate_cnt", classmateCount),
            TuplesKt.to("is_redspot_show", isRedspotShow ? 1 : 0));
    }

    public final void reportInviteMateClick(long friendUid) {
        // friend_uid is logged as the raw long id.
        AnalyticsLogger.logEvent("study_room_invite_mate_click", handler, TuplesKt.to("friend_uid", friendUid));
    }

    public final void reportEncourageMateClick(long friendUid) {
        AnalyticsLogger.logEvent("study_room_encourage_mate_click", handler, TuplesKt.to("friend_uid", friendUid));
    }

    public final void reportBubbleShow(@NotNull String content) {
        AnalyticsLogger.logEvent("study_room_bubble_show", handler, TuplesKt.to("content", content));
    }

    public final void reportGetEncourage() {
        AnalyticsLogger.logEvent("study_room_get_encourage", handler);
    }

    public final void reportEnterFail(int reason) {
        // reason is an int code and is logged as is, without translation.
        AnalyticsLogger.logEvent("study_room_enter_fail", handler, TuplesKt.to("reason", reason));
    }

    public final void reportAuthWindowShow() {
        AnalyticsLogger.logEvent("room_auth_window_show", handler);
    }

    // 去授权
    public final void reportAuthWindowClick() {
        AnalyticsLogger.logEvent("room_auth_window_click", handler);
    }

    public final void reportLikeGetShow(@NotNull String likeName) {
        AnalyticsLogger.logEvent("like_get_show", handler, TuplesKt.to("like_name", likeName));
    }

    public final void reportLikeInfoShow(int likeCount, int isSelf) {
        // isSelf is already an int and is passed through unchanged.
        AnalyticsLogger.logEvent("study_user_list_like_info_show", handler, TuplesKt.to("like_cnt", likeCount), TuplesKt.to("is_self", isSelf));
    }

    public final void reportLikeDetailAction(@NotNull String likeName) {
        AnalyticsLogger.logEvent("like_detail_action", handler, TuplesKt.to("like_name", likeName));
    }

    /**
     * 离开翻拍选题页
     */
    public final void reportPhotoPageLeft(boolean isValid) {
        // search_type is always "page_correct", and is_valid becomes 1 or 0.
        AnalyticsLogger.logEvent("room_photo_click", handler, TuplesKt.to("search_type", "page_correct"), TuplesKt.to("is_valid", isValid ? 1 : 0));
    }

    /**
     * 拍摄照片
     */
    public final void reportQuestionPhotoTake(@NotNull String url) {
        AnalyticsLogger.logEvent("room_question_photo_take", handler, TuplesKt.to("photo_url", url));
    }

    /**
     * 追问中的视频模式切换
     */
    public final void reportCameraSwitch(boolean isOpen) {
        // isOpen maps to the status "open" or "close".
        AnalyticsLogger.logEvent("room_camera_switch", handler, TuplesKt.to("status", isOpen ? "open" : "close"));
    }

    public final void reportPhotoPageStay() {
        // Reads the timer that startPhotoPageStay started under the same key, so that method must
        // be called first for the duration to cover the page visit.
        AnalyticsLogger.logEvent("room_photo_page_stay", handler, TuplesKt.to("duration", DurationTimer.getElapsed("room_photo_page_stay")));
    }

    public final void startPhotoPageStay() {
        DurationTimer.markStart("room_photo_page_stay");
    }

    public final void reportQuestionEnd(long duration) {
        AnalyticsLogger.logEvent("room_question_end", handler, TuplesKt.to("duration", duration));
    }

    public final void reportRoomLeft(long duration, long studyDuration, @NotNull String leftScene) {
        // Both durations are logged as longs, unlike the string durations of the question events
        // below; leftScene can come from leftSceneName.
        AnalyticsLogger.logEvent("room_left", handler, TuplesKt.to("duration", duration),
            TuplesKt.to("study_duration", studyDuration), TuplesKt.to("left_scene", leftScene));
    }

    public final void reportRoomLeftClick(long duration, boolean isPhotoCheck) {
        // isPhotoCheck true gives left_scene "photo_check", and false gives "regular".
        String leftScene = isPhotoCheck ? "photo_check" : "regular";
        AnalyticsLogger.logEvent("room_left_click", handler, TuplesKt.to("duration", duration), TuplesKt.to("left_scene", leftScene));
    }

    public final void reportQuestionClick(int queueLength) {
        // Unlike most counts here, queue length is sent as a string, so 4 becomes "4";
        // room_cancel_seat, room_question_status and room_question_cancel do the same with their
        // values.
        AnalyticsLogger.logEvent("room_question_click", handler, TuplesKt.to("queue_length", String.valueOf(queueLength)));
    }

    public final void reportCancelSeat(long duration) {
        AnalyticsLogger.logEvent("room_cancel_seat", handler, TuplesKt.to("duration", String.valueOf(duration)));
    }

    public final void reportQuestionStatus(boolean isSuccess, long duration, int queueLength) {
        AnalyticsLogger.logEvent("room_question_status", handler,
            TuplesKt.to("is_success", isSuccess ? "1" : "0"),
            TuplesKt.to("duration", String.valueOf(duration)),
            TuplesKt.to("queue_length", String.valueOf(queueLength)));
    }

    /**
     * 离开追问页面
     */
    public final void reportQuestionLeft(long duration, int queueLength, boolean isSwitch) {
        // scene is "switch_photo_check" when isSwitch is true and "self" otherwise, and duration
        // and queue length go out as strings.
        AnalyticsLogger.logEvent("room_question_cancel", handler,
            TuplesKt.to("scene", isSwitch ? "switch_photo_check" : "self"),
            TuplesKt.to("duration", String.valueOf(duration)),
            TuplesKt.to("queue_length", String.valueOf(queueLength)));
    }

    public final void reportPageCorrectShow() {
        AnalyticsLogger.logEvent("room_page_correct_show", handler);
    }

    public final void reportInformsShow() {
        // These two informs events pass null rather than the page handler.
        AnalyticsLogger.logEvent("study_room_informs_show", null);
    }

    public final void reportInformsReceived(@NotNull String msg) {
        AnalyticsLogger.logEvent("study_room_informs_received", null, TuplesKt.to("content", msg));
    }

    /**
     * friend_num is sent as an int.
     */
    public final void reportUserListShow(int friendNum) {
        AnalyticsLogger.logEvent("study_room_user_list_show", handler, TuplesKt.to("friend_num", friendNum));
    }

    public final void reportInviteBtnShow() {
        AnalyticsLogger.logEvent("study_room_invite_btn_show", handler);
    }

    public final void reportUserListRedspotShow() {
        AnalyticsLogger.logEvent("study_room_user_list_redspot_show", handler);
    }

    public final void reportVoteShow(@NotNull String voteId, int selectCount) {
        AnalyticsLogger.logEvent("study_room_vote_show", handler, TuplesKt.to("vote_id", voteId), TuplesKt.to("vote_select_cnt", selectCount));
    }

    public final void reportVoteClick(@NotNull String voteId, int selectCount, int selectIndex) {
        AnalyticsLogger.logEvent("study_room_vote_click", handler, TuplesKt.to("vote_id", voteId), TuplesKt.to("vote_select_cnt", selectCount), TuplesKt.to("select_index", selectIndex));
    }

    public final void reportInviteListShow(int inviteNum, int invitedNum, int inRoomNum) {
        AnalyticsLogger.logEvent("study_room_invite_list_show",
            handler,
            TuplesKt.to("invite_num", inviteNum),
            TuplesKt.to("invited_num", invitedNum),
            TuplesKt.to("in_room_num", inRoomNum));
    }

    /**
     * 点击开始听课按钮
     */
    public final void reportRoomStartClick() {
        AnalyticsLogger.logEvent(
                "room_start_click",
                handler
        );
    }

    public final void reportInviteResult(boolean success, @Nullable Integer failReason) {
        String result = success ? "success" : "fail";
        // fail_reason is attached only when it is non-null, whatever the value of success; a null
        // reason gives an event that carries result alone.
        if (failReason != null) {
            AnalyticsLogger.logEvent("study_room_invite_result", handler, TuplesKt.to("result", result), TuplesKt.to("fail_reason", failReason));
        } else {
            AnalyticsLogger.logEvent("study_room_invite_result", handler, TuplesKt.to("result", result));
        }
    }

    public final void reportAuthStatus(@NotNull Activity activity) {
        // Checks three runtime permissions on the given activity at call time and reports each one
        // as "yes" or "no" in a single auth_status event.
        boolean isMicGranted = PermissionUtils.INSTANCE.isGranted(activity, "android.permission.RECORD_AUDIO");
        boolean isCameraGranted = PermissionUtils.INSTANCE.isGranted(activity, "android.permission.CAMERA");
        boolean isAlbumGranted = PermissionUtils.INSTANCE.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE");

        AnalyticsLogger.logEvent("auth_status", handler,
                TuplesKt.to("is_micro", isMicGranted ? "yes" : "no"),
                TuplesKt.to("is_camera", isCameraGranted ? "yes" : "no"),
                TuplesKt.to("is_album", isAlbumGranted ? "yes" : "no")
        );
    }

    @NotNull
    public final String leftSceneName(boolean isQa, boolean isTeacherLeft) {
        // A teacher leaving wins over QA, so (isQa true, isTeacherLeft true) gives "teacher_left",
        // and both false gives "self_study".
        return isTeacherLeft ? "teacher_left" : isQa ? "QA" : "self_study";
    }

    @NotNull
    public final String seatStatusName(boolean isSeated, boolean isSeating) {
        // Seated wins over seating, and when neither flag is set the result is "unseated".
        return isSeated ? "seated" : isSeating ? "seating" : "unseated";
    }

    @NotNull
    public final PageInfo createRoomPageInfo() {
        // Builds a PageInfo named "room_page" for callers; nothing is logged here.
        return PageInfo.create("room_page");
    }
}
