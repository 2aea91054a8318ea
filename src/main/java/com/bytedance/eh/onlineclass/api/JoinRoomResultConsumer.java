/*
 * Handles the join-room response. When the error code is 0 and the student has a course today, it
 * records room state, caches the course times and starts the online class service. It then sends
 * the user either to the teacher-matching screen or to the study room. Any other code is passed to
 * the callback. Room state is written to OnlineClassManager before the service is started and
 * before any navigation. onSuccess fires only after navigation has been started, and onFail fires
 * on each return path that stops earlier.
 */
package com.bytedance.eh.onlineclass.api;

import android.app.Activity;

import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherActivity;
import com.welsato.h.model_study_room.proto.Model_Study_Room$Class;
import com.welsato.h.model_study_room.proto.Model_Study_Room$RaiseHandsStudent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentInfo;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$StudentJoinStudyRoomResp;
import com.fenrozo.commonbusiness.service.onlineclass.IStudentJoinOnlineClassRoomCallback;

import io.reactivex.functions.Consumer;

import onlineclass.manager.OnlineClassManager;
import app.context2.AppConfig;
import k.i.o.b.course.CourseStateStore;
import app.onlineclass.studyroom.StudyRoomRpc;
import online.drariza.trace.ClassroomTracker;
import online.drariza.trace.LoggerFactory;
import app.router.RouteBuilder;
import app.router.Router;

import org.json.JSONException;

import kotlin.collections.CollectionsKt;

/**
 * Holds the caller's callback, which this consumer answers exactly once per response it accepts.
 */
public final class JoinRoomResultConsumer<T> implements Consumer<PB_STUDY_ROOM$StudentJoinStudyRoomResp> {
    public final IStudentJoinOnlineClassRoomCallback callback;

    public JoinRoomResultConsumer(IStudentJoinOnlineClassRoomCallback iStudentJoinOnlineClassRoomCallback) {
        this.callback = iStudentJoinOnlineClassRoomCallback;
    }

    @Override
    public final void accept(PB_STUDY_ROOM$StudentJoinStudyRoomResp studentJoinStudyRoomResp) throws JSONException {
        long classId;
        // Only code 0 counts as success; every other code skips to the failure branch at the end.
        if (studentJoinStudyRoomResp.baseResp.error.code == 0) {
            // Only the first of today's courses is used; an empty list yields null through
            // getOrNull instead of throwing.
            Model_Tuition_Course$TuitionCourse tuitionCourse = CollectionsKt.getOrNull(studentJoinStudyRoomResp.student.coursesOfToday, 0);
            // Without a course the join fails with -1 and the generic message, before any room
            // state or service is touched.
            if (tuitionCourse == null) {
                IStudentJoinOnlineClassRoomCallback iStudentJoinOnlineClassRoomCallback = this.callback;
                String eMessage = studentJoinStudyRoomResp.baseResp.error.eMessage;
                iStudentJoinOnlineClassRoomCallback.onFail(-1, "进入教室失败，请重新点击进入");
                LoggerFactory.getLogger(OnlineClassServiceImpl.TAG).info("studentJoinOnlineClassRoom fail, course is null");
                return;
            }
            long studyRoomId = studentJoinStudyRoomResp.studyRoomId;
            Model_Study_Room$StudentInfo studentInfo = studentJoinStudyRoomResp.student;
            // classId falls back to 0 when the student record or its classes list is missing or
            // empty; for example classes = [] gives classId 0.
            if (studentInfo != null && studentInfo.classes != null) {
                Model_Study_Room$Class firstClass = CollectionsKt.firstOrNull(studentInfo.classes);
                if (firstClass != null) {
                    classId = firstClass.classId;
                } else {
                    classId = 0;
                }
            } else {
                classId = 0;
            }
            // Reports the self-study start with the resolved class id, which may be 0.
            ClassroomTracker.INSTANCE.reportSelfStudyStart(studyRoomId, Long.valueOf(classId));
            OnlineClassManager.INSTANCE.getRoomState().setStudyRoomId(studyRoomId);
            OnlineClassManager.INSTANCE.getRoomState().setClassId(classId);
            OnlineClassManager.INSTANCE.getRoomState().setSuperviseEnabled(studentJoinStudyRoomResp.superviseEnabled);
            OnlineClassManager.INSTANCE.getRoomState().setTutorType(studentJoinStudyRoomResp.student.tutorType);
            // Start and end times come from the first course, and the advanced join time comes
            // from the student record.
            StudyRoomRpc.INSTANCE.cacheCourseTimes(tuitionCourse.startTimeMsec, tuitionCourse.endTimeMsec, studentJoinStudyRoomResp.student.advancedJoinTime);
            // Starts the service with the same room id that was just stored in the room state.
            OnlineClassManager.INSTANCE.startOnlineClassService(AppConfig.INSTANCE.getApplication(), studentJoinStudyRoomResp.studyRoomId);
            Model_Study_Room$RaiseHandsStudent raiseHandsStudent = studentJoinStudyRoomResp.raiseHandInfo;
            // The current user already raised a hand in this room
            boolean isSelfRaisedHand = false;
            if (raiseHandsStudent != null) {
                // A missing user id is compared as -1; otherwise the raise-hand uid must equal the
                // signed-in user's id.
                Long userId = AppConfig.INSTANCE.getUserId5();
                isSelfRaisedHand = raiseHandsStudent.uid == (userId != null ? userId.longValue() : -1L);
            }
            // There are three exclusive outcomes, and the existing raised hand wins if several
            // apply. A raised hand opens the matching screen with true and "homepage". Otherwise
            // an auto raise hand opens it with false and an empty string. Otherwise the study room
            // route opens.
            if (isSelfRaisedHand) {
                Activity topActivity2 = AppConfig.INSTANCE.getTopActivity();
                // With no activity on top, nothing opens but onSuccess still fires below.
                if (topActivity2 != null) {
                    MatchTeacherActivity.Companion.start(topActivity2, 1000, true, "homepage", null);
                }
            } else if (studentJoinStudyRoomResp.autoRaiseHand) {
                Activity topActivity = AppConfig.INSTANCE.getTopActivity();
                if (topActivity != null) {
                    MatchTeacherActivity.Companion.start(topActivity, 1000, false, "", null);
                }
            } else {
                // Clears the resting flag before the study room is opened.
                CourseStateStore.INSTANCE.setResting(false);
                RouteBuilder route = Router.build(AppConfig.INSTANCE.getApplication(), "//onlineclass/study_room");
                // isFirstJoin decides whether the study room is asked to pop the energy dialog.
                route.withParam("pop_energy_dialog", studentJoinStudyRoomResp.isFirstJoin);
                route.open();
            }
            this.callback.onSuccess();
            LoggerFactory.getLogger(OnlineClassServiceImpl.TAG).info("studentJoinOnlineClassRoom success logId:" + studentJoinStudyRoomResp.baseResp.logId);
            return;
        }
        // Server errors pass their own code and message to the callback, unlike the -1 paths, and
        // the full error details with logId go to the error log.
        IStudentJoinOnlineClassRoomCallback iStudentJoinOnlineClassRoomCallback2 = this.callback;
        int code = studentJoinStudyRoomResp.baseResp.error.code;
        String eMessage = studentJoinStudyRoomResp.baseResp.error.eMessage;
        iStudentJoinOnlineClassRoomCallback2.onFail(code, eMessage);
        LoggerFactory.getLogger(OnlineClassServiceImpl.TAG).error("studentJoinOnlineClassRoom fail, error code: " + studentJoinStudyRoomResp.baseResp.error.code + ",eMessage: " + studentJoinStudyRoomResp.baseResp.error.eMessage + ",errorComment: " + studentJoinStudyRoomResp.baseResp.error.errorComment + ",logId: " + studentJoinStudyRoomResp.baseResp.logId);
    }
}
