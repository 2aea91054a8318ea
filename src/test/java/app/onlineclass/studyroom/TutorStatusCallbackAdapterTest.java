/*
 * Feeds hand-built study room responses into TutorStatusCallbackAdapter.onSuccess and reads what
 * reaches a recording TutorStatusCallback. The response helper sets the error code and the student
 * info. From these the adapter either calls onSyncComplete with a TutorCourseInfo or calls
 * onSyncFail.
 */
package app.onlineclass.studyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenrozo.commonbusiness.service.onlineclass.TutorStatusCallback;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentInfo;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoResp;

import java.util.Collections;

import k.c0.c.m.tutor.TutorCourseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tutor status answer of the online class: today's first course and the advance-join time
 * (seconds, reported in ms) reach the callback; a nonzero error code is a failed sync.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorStatusCallbackAdapterTest {

    /**
     * Records the last value passed to each callback method, so a test can tell which method ran
     * and with what.
     */
    private static final class Recorder implements TutorStatusCallback {
        TutorCourseInfo info;
        boolean failed;

        @Override
        public void onSyncComplete(TutorCourseInfo tutorCourseInfo) {
            info = tutorCourseInfo;
        }

        @Override
        public void onSyncFail() {
            failed = true;
        }
    }

    /**
     * Fills the nested baseResp and error objects by hand so the adapter can read the error code
     * through them. The info passed in may be an empty StudentInfo.
     */
    private static PB_STUDY_ROOM$GetStudentInfoResp response(int code, Model_Study_Room$StudentInfo info) {
        PB_STUDY_ROOM$GetStudentInfoResp resp = new PB_STUDY_ROOM$GetStudentInfoResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        resp.baseResp.error.code = code;
        resp.info = info;
        return resp;
    }

    @Test
    public void todaysCourseAndAdvanceJoinReachTheCallback() {
        Model_Study_Room$StudentInfo info = new Model_Study_Room$StudentInfo();
        info.status = 2;
        // 600 seconds; the expected TutorCourseInfo holds 600_000, the same time in milliseconds.
        info.advancedJoinTime = 600;
        Model_Tuition_Course$TuitionCourse course = new Model_Tuition_Course$TuitionCourse();
        course.startTimeMsec = 1000L;
        course.endTimeMsec = 5000L;
        // The single course supplies the start time 1000 and end time 1000 plus 4000, that is
        // 5000, which appear unchanged in the expected TutorCourseInfo.
        info.coursesOfToday = Collections.singletonList(course);
        Recorder recorder = new Recorder();

        new TutorStatusCallbackAdapter(recorder).onSuccess(response(0, info));

        assertEquals(new TutorCourseInfo(2, 1000L, 5000L, 600_000L), recorder.info);
    }

    @Test
    public void noCourseTodayKeepsMinusOne() {
        Model_Study_Room$StudentInfo info = new Model_Study_Room$StudentInfo();
        info.status = 1;
        Recorder recorder = new Recorder();

        new TutorStatusCallbackAdapter(recorder).onSuccess(response(0, info));

        // With no course today and no advance-join time set, all three time fields come back as
        // -1, while status 1 passes through unchanged.
        assertEquals(new TutorCourseInfo(1, -1, -1, -1), recorder.info);
    }

    @Test
    public void errorCodeIsAFailedSync() {
        Recorder recorder = new Recorder();

        // The info is present, but the nonzero code decides the outcome: onSyncFail runs,
        // onSyncComplete never does, and info stays null.
        new TutorStatusCallbackAdapter(recorder).onSuccess(response(2318, new Model_Study_Room$StudentInfo()));

        assertTrue(recorder.failed);
        assertNull(recorder.info);
    }
}
