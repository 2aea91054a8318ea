/*
 * Singleton that builds and sends the study-room RPCs and keeps, in static fields, the course
 * state its RPC callbacks share. The usual chain starts with fetchClassInfo, whose
 * StudentInfoCallback calls cacheCourseTimes and then fetchStudyRoom. StudyRoomCallback then reads
 * the cached start text, end text and advanced-join flag. The cache is therefore filled before the
 * room request is sent, and each student-info reply overwrites it.
 */
package app.onlineclass.studyroom;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LeaveStudyRoomReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchResp;
import com.fenrozo.commonbusiness.service.onlineclass.IStudyRoomInfoListener;
import com.fenrozo.commonbusiness.service.onlineclass.TutorStatusCallback;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.lifecycle.core.settings.SettingsAccessor;
import onlineclass.manager.OnlineClassManager;
import k.i.o.b.course.CourseStateStore;
import online.drariza.trace.LoggerFactory;
import tuition.studyroom.rpc.StudyRoomApi;

public final class StudyRoomRpc {
    /**
     * True when the course start is no further away than the allowed advance-join window, or has
     * already passed.
     */
    public static boolean advancedJoinAllowed;
    @NotNull
    public static final StudyRoomRpc INSTANCE = new StudyRoomRpc();
    /**
     * Clock texts of the first course of today, empty when there is none.
     */
    public static String startTimeText = "";
    public static String endTimeText = "";

    // Static accessors for the cached course state, used by the RPC callbacks.
    public static final boolean getAdvancedJoinAllowed(StudyRoomRpc rpc) {
        return advancedJoinAllowed;
    }

    public static final String getStartTimeText(StudyRoomRpc rpc) {
        return startTimeText;
    }

    public static final void setStartTimeText(StudyRoomRpc rpc, String text) {
        startTimeText = text;
    }

    public static final String getEndTimeText(StudyRoomRpc rpc) {
        return endTimeText;
    }

    public static final void setEndTimeText(StudyRoomRpc rpc, String text) {
        endTimeText = text;
    }

    public final void cacheCourseTimes(long startTime, long endTime, long advancedJoinSeconds) {
        // If CourseStateStore's last plus-course time is not today, the in-class flag is cleared.
        // This must run before the check below reads that flag.
        if (!DateUtils.INSTANCE.isSameDay(CourseStateStore.INSTANCE.getLastPlusCourseTime2(), System.currentTimeMillis())) {
            OnlineClassManager.INSTANCE.setInClass(false);
        }
        // Likewise, the paused flag is cleared when the last popup time is not today.
        if (!DateUtils.INSTANCE.isSameDay(CourseStateStore.INSTANCE.getLastPopupPlusCourseDialogTime2(), System.currentTimeMillis())) {
            OnlineClassManager.INSTANCE.setPaused(false);
        }
        if (!OnlineClassManager.INSTANCE.isInClass()) {
            OnlineClassManager.INSTANCE.setExitTime(endTime);
        } else {
            // Exit is delayed by onlineClassPlusCourseTime minutes: an end of 10:00 with a setting
            // of 15 adds 15 × 60000 ms, giving an exit at 10:15.
            OnlineClassManager.INSTANCE.setExitTime((SettingsAccessor.instance.getOnlineClassSettings().onlineClassPlusCourseTime * 60000L) + endTime);
        }
        OnlineClassManager.INSTANCE.setJoinTime(startTime);
        // advancedJoinSeconds is in seconds. A start 300000 ms away with 600 s allowed gives
        // 300000 <= 600000, which is true. A start already past gives a negative gap and is also
        // true.
        advancedJoinAllowed = startTime - System.currentTimeMillis() <= advancedJoinSeconds * 1000L;
        startTimeText = OnlineClassUtil.INSTANCE.formatClockTime(startTime);
        endTimeText = OnlineClassUtil.INSTANCE.formatClockTime(endTime);
    }

    public final void fetchClassInfo(@Nullable IStudyRoomInfoListener listener) {
        StudyRoomApi.getStudentInfo(new PB_STUDY_ROOM$GetStudentInfoReq(), new StudentInfoCallback(listener));
    }

    public final void fetchTutorStatus(@NotNull TutorStatusCallback tutorStatusCallback) {
        // Sends the same student-info request as fetchClassInfo, but the reply goes only to the
        // tutor-status adapter, with no caching and no room lookup.
        StudyRoomApi.getStudentInfo(new PB_STUDY_ROOM$GetStudentInfoReq(), new TutorStatusCallbackAdapter(tutorStatusCallback));
    }

    public final void fetchStudyRoom(long classId, @Nullable IStudyRoomInfoListener listener) {
        PB_STUDY_ROOM$GetStudyRoomReq request = new PB_STUDY_ROOM$GetStudyRoomReq();
        request.offset = 0L;
        // Asks for up to ten rooms from the start of the list; StudyRoomCallback uses only the
        // first.
        request.count = 10L;
        request.classId = classId;
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("fetchStudyRoom  classId:" + classId);
        StudyRoomApi.getStudyRoom(request, new StudyRoomCallback(listener));
    }

    @NotNull
    public final Observable<PB_STUDY_ROOM$TutorPatchResp> patchTutorStatus(int status, long studyRoomId, long tutorRoomId, long reuseTimes, @NotNull String failReason) {
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("patchStatus: status:" + status + " studyRoomId:" + studyRoomId + " tutorRoomId:" + tutorRoomId + " reuseTimes:" + reuseTimes + " failReason: " + failReason);
        PB_STUDY_ROOM$TutorPatchReq request = new PB_STUDY_ROOM$TutorPatchReq();
        request.studyRoomId = studyRoomId;
        request.tutorRoomId = tutorRoomId;
        request.tutorRoomReuseTimes = reuseTimes;
        request.status = status;
        request.failureReason = failReason;
        // The request runs on the io scheduler, and results are delivered on the Android main
        // thread.
        return StudyRoomApi.tutorPatch(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final void leaveStudyRoom(long studyRoomId) {
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("leaveStudyRoom:" + studyRoomId);
        PB_STUDY_ROOM$LeaveStudyRoomReq request = new PB_STUDY_ROOM$LeaveStudyRoomReq();
        request.studyRoomId = studyRoomId;
        // Fire and forget: LeaveRoomCallback only logs the reply.
        StudyRoomApi.leaveStudyRoom(request, new LeaveRoomCallback(studyRoomId));
    }
}
