/*
 * Tests HistoryRoomViewModel's load path and its in-memory reservation swap. The offline test
 * marks every known network disconnected before loading, then runs queued main-looper work so the
 * status LiveData holds its final value. The swap test builds a MyTeachersResp by hand with two
 * helpers: lecture wraps a course id and reservation status in the nested course, lecture and
 * comb-lecture messages, and teacher groups such lectures. After setMyTeachers, swapReservation
 * trades the two statuses and publishes one UpdateInfo per affected teacher.
 */
package com.fenrozo.business.profile.historyroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.profile.model.UpdateInfo;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$MyTeachersResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TeacherLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Course;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HistoryRoomViewModelTest {

    /**
     * Sets only courseId, the lecture link and reservationStatus; every other field stays at its
     * default.
     */
    private static Model_Self_Learning$CombCourseLecture lecture(long courseId, int reservationStatus) {
        Model_Tuition_Course$Course course = new Model_Tuition_Course$Course();
        course.courseId = courseId;
        Model_Tuition_Course$Lecture lecture = new Model_Tuition_Course$Lecture();
        lecture.courseInfo = course;
        Model_Self_Learning$CombCourseLecture comb = new Model_Self_Learning$CombCourseLecture();
        comb.lecture = lecture;
        comb.reservationStatus = reservationStatus;
        return comb;
    }

    private static PB_Ehs_StudyRoom$TeacherLecture teacher(Model_Self_Learning$CombCourseLecture... lectures) {
        PB_Ehs_StudyRoom$TeacherLecture teacher = new PB_Ehs_StudyRoom$TeacherLecture();
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        teacher.lectures = Arrays.asList(lectures);
        return teacher;
    }

    @Test
    public void offlineLoadReportsFailWithoutRequest() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the device knows is disconnected.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // setNetworkInfo replaces the shadow's entry for that type, so the loop covers every
            // type getAllNetworkInfo reports.
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
        HistoryRoomViewModel viewModel = new HistoryRoomViewModel();
        viewModel.loadHistoryRoomList();
        // Runs whatever the load posted to the main thread, so the status is final before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HistoryRoomViewModel.LoadStatus.FAIL, viewModel.getStatusLiveData().getValue());
    }

    @Test
    public void swappingAReservationMarksBothCoursesAndNamesTheirTeachers() {
        // Course 7 starts with status 1 and course 5 with status 0; the swap is expected to trade
        // them.
        Model_Self_Learning$CombCourseLecture reserved = lecture(7L, 1);
        Model_Self_Learning$CombCourseLecture wanted = lecture(5L, 0);
        PB_Ehs_StudyRoom$MyTeachersResp resp = new PB_Ehs_StudyRoom$MyTeachersResp();
        // The teacher holding course 5 sits at index 0 and the one holding course 7 at index 1,
        // which is where UpdateInfo(0, 5L) and UpdateInfo(1, 7L) below come from.
        resp.teachers = Arrays.asList(teacher(wanted), teacher(reserved));
        HistoryRoomViewModel viewModel = new HistoryRoomViewModel();
        viewModel.setMyTeachers(resp);

        viewModel.swapReservation(5L, 7L);

        assertEquals(1, wanted.reservationStatus);
        assertEquals(0, reserved.reservationStatus);
        assertEquals(Arrays.asList(new UpdateInfo(0, 5L), new UpdateInfo(1, 7L)), viewModel.getResultEvent().getValue());
        // A course no teacher holds has no position.
        assertEquals(-1, viewModel.indexOfTeacher(9L));
        // An unknown course yields an empty list, not null.
        assertEquals(Collections.emptyList(), viewModel.lecturesForCourse(9L));
    }
}
