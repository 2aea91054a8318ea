/*
 * Adapts the student-info reply to TutorStatusCallback without touching the shared course cache in
 * StudyRoomRpc. A zero error code reports success with a TutorCourseInfo built from the student's
 * status and, when today has a course, that course's start, end and advanced-join times. A
 * non-zero code or an RPC exception reports onSyncFail.
 */
package app.onlineclass.studyroom;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentInfo;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoResp;
import com.fenrozo.commonbusiness.service.onlineclass.TutorStatusCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import k.c0.c.m.tutor.TutorCourseInfo;
import rpc.core.ServiceException;
import rpc.core.callback.RpcCallback;
import online.drariza.trace.LoggerFactory;

public final class TutorStatusCallbackAdapter implements RpcCallback<PB_STUDY_ROOM$GetStudentInfoResp> {

    public final TutorStatusCallback callback;

    public TutorStatusCallbackAdapter(@NotNull TutorStatusCallback tutorStatusCallback) {
        this.callback = tutorStatusCallback;
    }

    @Override
    public void onSuccess(@NotNull PB_STUDY_ROOM$GetStudentInfoResp studentInfoResp) {
        if (studentInfoResp.baseResp.error.code == 0) {
            Model_Study_Room$StudentInfo studentInfo = studentInfoResp.info;
            if (studentInfo != null) {
                // The course times keep the constructor values unless today has a course, and only
                // the first course is read.
                TutorCourseInfo tutorCourseInfo = new TutorCourseInfo(studentInfo.status, -1, -1, -1);
                List<Model_Tuition_Course$TuitionCourse> coursesOfToday = studentInfo.coursesOfToday;
                if (coursesOfToday != null && coursesOfToday.size() > 0) {
                    tutorCourseInfo.setCourseStartTime(coursesOfToday.get(0).startTimeMsec);
                    tutorCourseInfo.setCourseEndTime(coursesOfToday.get(0).endTimeMsec);
                    // Converts seconds to milliseconds, so 600 becomes 600000; cacheCourseTimes,
                    // by contrast, takes the raw seconds.
                    tutorCourseInfo.setAdvancedJoinTime(studentInfoResp.info.advancedJoinTime * 1000L);
                }
                LoggerFactory.getLogger("OnlineClass.RPCUtils").i("fetchTutorStatus() - onSuccess: %s", Integer.valueOf(studentInfo.status));
                this.callback.onSyncComplete(tutorCourseInfo);
                return;
            }
            LoggerFactory.getLogger("OnlineClass.RPCUtils").i("fetchTutorStatus() - onSuccess: no Model_Study_Room.StudentInfo");
            // A success without student info still counts as synced, with status 0.
            this.callback.onSyncComplete(new TutorCourseInfo(0, -1, -1, -1));
            return;
        }
        // A reply whose base error code is non-zero counts as a failure even though the RPC itself
        // succeeded.
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("fetchTutorStatus() - onFail: %s", Integer.valueOf(studentInfoResp.baseResp.error.code));
        this.callback.onSyncFail();
    }

    @Override
    public void onError(@NotNull ServiceException serviceException) {
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("fetchTutorStatus() - onFail: " + serviceException);
        this.callback.onSyncFail();
    }
}
