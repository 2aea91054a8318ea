/*
 * Handles the student-info reply that starts the study-room lookup. It first caches the times of
 * today's first course in StudyRoomRpc, then takes the student's first class and requests that
 * class's study room. StudyRoomCallback reports the room reply to the same listener, together with
 * the cached times. With no class, the listener gets onClassNotFound directly. The class id and
 * tutor type are also stored on the current room state when one exists.
 */
package app.onlineclass.studyroom;

import com.welsato.h.model_study_room.proto.Model_Study_Room$Class;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentInfo;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoResp;
import com.fenrozo.commonbusiness.service.onlineclass.IStudyRoomInfoListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rpc.core.ServiceException;
import rpc.core.callback.RpcCallback;
import onlineclass.manager.OnlineClassManager;
import online.drariza.trace.LoggerFactory;
import app.studyroom.StudyRoomState;

public final class StudentInfoCallback implements RpcCallback<PB_STUDY_ROOM$GetStudentInfoResp> {

    public final IStudyRoomInfoListener listener;

    public StudentInfoCallback(@Nullable IStudyRoomInfoListener studyRoomInfoListener) {
        this.listener = studyRoomInfoListener;
    }

    @Override
    public void onSuccess(@NotNull PB_STUDY_ROOM$GetStudentInfoResp studentInfoResp) {
        Model_Study_Room$StudentInfo studentInfo = studentInfoResp.info;
        List<Model_Study_Room$Class> classes = studentInfo.classes;
        List<Model_Tuition_Course$TuitionCourse> coursesOfToday = studentInfo.coursesOfToday;
        // Only the first course of today is used. With no course, both time texts are emptied,
        // while the advanced-join flag keeps whatever an earlier call set.
        if (coursesOfToday != null && coursesOfToday.size() > 0) {
            StudyRoomRpc.INSTANCE.cacheCourseTimes(coursesOfToday.get(0).startTimeMsec, coursesOfToday.get(0).endTimeMsec, studentInfoResp.info.advancedJoinTime);
        } else {
            StudyRoomRpc.setStartTimeText(StudyRoomRpc.INSTANCE, "");
            StudyRoomRpc.setEndTimeText(StudyRoomRpc.INSTANCE, "");
        }
        // An empty class list means no class is set up for the student, reported with the default
        // code.
        if (classes.size() == 0) {
            LoggerFactory.getLogger("OnlineClass.RPCUtils").i("class not configuration");
            IStudyRoomInfoListener studyRoomInfoListener = this.listener;
            if (studyRoomInfoListener != null) {
                studyRoomInfoListener.onClassNotFound(IStudyRoomInfoListener.Companion.getDefaultCode());
            }
        } else {
            LoggerFactory.getLogger("OnlineClass.RPCUtils").i("class already configuration");
            Model_Study_Room$Class studyClass = classes.get(0);
            // A null first entry is treated like an empty list.
            if (studyClass != null) {
                long classId = studyClass.classId;
                // The room request is sent before the room state is updated; its reply goes to
                // StudyRoomCallback with this same listener.
                StudyRoomRpc.INSTANCE.fetchStudyRoom(classId, this.listener);
                StudyRoomState session = OnlineClassManager.INSTANCE.getRoomState();
                if (session != null) {
                    session.setClassId(classId);
                }
                StudyRoomState tutorSession = OnlineClassManager.INSTANCE.getRoomState();
                if (tutorSession != null) {
                    tutorSession.setTutorType(studentInfoResp.info.tutorType);
                }
            } else {
                IStudyRoomInfoListener studyRoomInfoListener2 = this.listener;
                if (studyRoomInfoListener2 != null) {
                    studyRoomInfoListener2.onClassNotFound(IStudyRoomInfoListener.Companion.getDefaultCode());
                }
            }
        }
    }

    @Override
    public void onError(@NotNull ServiceException serviceException) {
        IStudyRoomInfoListener studyRoomInfoListener = this.listener;
        if (studyRoomInfoListener != null) {
            // Request failures use the invalid code, so the listener can tell them apart from a
            // missing class.
            studyRoomInfoListener.onClassNotFound(IStudyRoomInfoListener.Companion.getInvalidCode());
        }
        LoggerFactory.getLogger("OnlineClass.RPCUtils").i("getClassAsync fail e:" + serviceException);
    }
}
