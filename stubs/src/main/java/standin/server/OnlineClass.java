// The online class's study room (tuition_student) and its tutoring calls: joining gives today's course
// and the study room of the data file ("onlineClass"), the room's detail shows its teachers, the homework
// list and detail come from the data file, a raised hand is kept per user until it is cancelled (no teacher
// ever takes it), a tutor status patch is logged, the subject info and the tuition user answer from the data
// file, and the pad's entry asks whether the user has bought the course (a signed-in tuition user has). The
// upload auth of the study room's uploads is answered in Uploads.
package standin.server;

import static standin.server.StandInServer.error;
import static standin.server.StandInServer.ok;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$HaveBoughtCoursesResp;
import com.welsato.h.model_homework.proto.Model_Homework$Homework;
import com.welsato.h.model_homework.proto.Model_Homework$HomeworkPage;
import com.welsato.h.model_study_room.proto.Model_Study_Room$Class;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomeworkDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlow;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElement;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElementUpdate;
import com.welsato.h.model_study_room.proto.Model_Study_Room$RaiseHandsStudent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentInfo;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomBasic;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomUser;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourse;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$RaiseHandSubjectInfo;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$CancelRaiseHandResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomDetailResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LeaveStudyRoomResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$ListHomeworkFlowByDateResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LoadClassHomeworkReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LoadClassHomeworkResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$RaiseHandReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$RaiseHandResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$StudentJoinStudyRoomResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchResp;
import com.welsato.h.tuition_selling.proto.PB_Tuition_Selling$IsTuitionUserResp;
import com.welsato.h.tuition_ticket.proto.PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OnlineClass {
    private static final String TAG = "StandInServer";
    /** Raise hand: the user's hand is already up (the page's "already matching" message). */
    private static final int ALREADY_RAISED = 2320;

    /** The subject of each user's raised hand, by user (Call.userId, "" when no one is signed in). */
    private final Map<String, Integer> raisedHands = new ConcurrentHashMap<>();
    private final JsonObject data;

    private OnlineClass(JsonObject data) {
        this.data = data;
    }

    public static void register(StandInServer server) {
        OnlineClass room = new OnlineClass(server.data("onlineClass"));
        String prefix = "h_cloud/tuition_student/";
        server.register(prefix + "study_room/join", room::join);
        server.register(prefix + "study_room/student/info", call -> {
            PB_STUDY_ROOM$GetStudentInfoResp resp = new PB_STUDY_ROOM$GetStudentInfoResp();
            resp.info = room.student();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(prefix + "study_room/get", call -> {
            PB_STUDY_ROOM$GetStudyRoomResp resp = new PB_STUDY_ROOM$GetStudyRoomResp();
            resp.rooms = Collections.singletonList(room.basic());
            resp.todayOpenStartMsec = room.today("start");
            resp.todayOpenEndMsec = room.today("end");
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(prefix + "study_room/get_detail", room::detail);
        server.register(prefix + "study_room/leave", call -> {
            PB_STUDY_ROOM$LeaveStudyRoomResp resp = new PB_STUDY_ROOM$LeaveStudyRoomResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(prefix + "homework/list_flow", room::homeworkFlow);
        server.register(prefix + "homework/detail", room::homeworkDetail);
        server.register(prefix + "study_room/raise_hand", room::raiseHand);
        server.register(prefix + "study_room/cancel_raise_hand", call -> {
            room.raisedHands.remove(user(call));
            PB_STUDY_ROOM$CancelRaiseHandResp resp = new PB_STUDY_ROOM$CancelRaiseHandResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(prefix + "study_room/tutor_patch", call -> {
            PB_STUDY_ROOM$TutorPatchReq req = call.pb(PB_STUDY_ROOM$TutorPatchReq.class);
            Log.i(TAG, "tutor patch: status " + req.status + ", study room " + req.studyRoomId + ", tutor room " + req.tutorRoomId);
            PB_STUDY_ROOM$TutorPatchResp resp = new PB_STUDY_ROOM$TutorPatchResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register("h_cloud/client/tuition_ticket/get_subject_info", call -> {
            PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp resp = new PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp();
            resp.infos = new ArrayList<>();
            for (JsonElement e : room.data.getAsJsonArray("subjects")) {
                Model_Tuition_Ticket$RaiseHandSubjectInfo info = new Model_Tuition_Ticket$RaiseHandSubjectInfo();
                info.subject = e.getAsJsonObject().get("subject").getAsInt();
                info.status = e.getAsJsonObject().get("status").getAsInt();
                resp.infos.add(info);
            }
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register("h_cloud/client/tuition/selling/is_tuition_user", call -> {
            PB_Tuition_Selling$IsTuitionUserResp resp = new PB_Tuition_Selling$IsTuitionUserResp();
            resp.isTuitionUser = room.data.get("tuitionUser").getAsBoolean();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        // The pad's study room entry: a signed-in tuition user has bought the course; anyone else gets the page
        // of the data file's notBoughtSchema.
        server.register("h_cloud/ehs/self_learning_v2/have_bought_courses", call -> {
            PB_Ehs_StudyRoom$HaveBoughtCoursesResp resp = new PB_Ehs_StudyRoom$HaveBoughtCoursesResp();
            resp.haveBought = call.userId() != null && room.data.get("tuitionUser").getAsBoolean();
            resp.schema = resp.haveBought ? null : room.data.get("notBoughtSchema").getAsString();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
    }

    private static String user(Call call) {
        String userId = call.userId();
        return userId == null ? "" : userId;
    }

    /** The user's id as the app compares it (AppConfig's user id, -1 with no one signed in). */
    private static long uid(String user) {
        try {
            return Long.parseLong(user);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /** Today's time of the course's "start" or "end" ("HH:mm" in the data file), epoch milliseconds. */
    private long today(String which) {
        LocalTime time = LocalTime.parse(data.getAsJsonObject("course").get(which).getAsString());
        return LocalDate.now().atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Model_Study_Room$StudentInfo student() {
        Model_Study_Room$StudentInfo student = new Model_Study_Room$StudentInfo();
        Model_Tuition_Course$TuitionCourse course = new Model_Tuition_Course$TuitionCourse();
        course.startTimeMsec = today("start");
        course.endTimeMsec = today("end");
        student.coursesOfToday = Collections.singletonList(course);
        Model_Study_Room$Class roomClass = new Model_Study_Room$Class();
        roomClass.classId = data.get("classId").getAsLong();
        student.classes = Collections.singletonList(roomClass);
        student.advancedJoinTime = data.getAsJsonObject("course").get("advancedJoinSeconds").getAsLong();
        student.tutorType = data.get("tutorType").getAsInt();
        student.status = 1;
        return student;
    }

    private Model_Study_Room$StudyRoomBasic basic() {
        Model_Study_Room$StudyRoomBasic basic = new Model_Study_Room$StudyRoomBasic();
        basic.studyRoomId = data.get("studyRoomId").getAsLong();
        basic.classId = data.get("classId").getAsLong();
        basic.name = data.get("name").getAsString();
        basic.status = 1;
        return basic;
    }

    private Answer join(Call call) throws Exception {
        PB_STUDY_ROOM$StudentJoinStudyRoomResp resp = new PB_STUDY_ROOM$StudentJoinStudyRoomResp();
        resp.studyRoomId = data.get("studyRoomId").getAsLong();
        resp.student = student();
        resp.superviseEnabled = false;
        if (raisedHands.containsKey(user(call))) {
            resp.raiseHandInfo = new Model_Study_Room$RaiseHandsStudent();
            resp.raiseHandInfo.uid = uid(user(call));
        }
        resp.baseResp = ok();
        return Answer.pb(resp);
    }

    private Answer detail(Call call) throws Exception {
        PB_STUDY_ROOM$GetStudyRoomDetailResp resp = new PB_STUDY_ROOM$GetStudyRoomDetailResp();
        resp.studyRoom = new Model_Study_Room$StudyRoomDetail();
        resp.studyRoom.basic = basic();
        resp.studyRoom.teachers = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            Model_Study_Room$StudyRoomUser teacher = new Model_Study_Room$StudyRoomUser();
            teacher.uid = t.get("userId").getAsLong();
            teacher.status = 1;
            teacher.user = new Model_User$UserInfo();
            teacher.user.userId = teacher.uid;
            teacher.user.nickName = t.get("nickName").getAsString();
            resp.studyRoom.teachers.add(teacher);
        }
        resp.baseResp = ok();
        return Answer.pb(resp);
    }

    private Answer homeworkFlow(Call call) throws Exception {
        PB_STUDY_ROOM$ListHomeworkFlowByDateResp resp = new PB_STUDY_ROOM$ListHomeworkFlowByDateResp();
        resp.flow = new Model_Study_Room$HomeworkFlow();
        resp.flow.homeworks = new ArrayList<>();
        long nowSec = System.currentTimeMillis() / 1000;
        for (JsonElement e : data.getAsJsonArray("homeworks")) {
            JsonObject h = e.getAsJsonObject();
            Model_Study_Room$HomeworkFlowElement element = new Model_Study_Room$HomeworkFlowElement();
            element.homeworkId = h.get("homeworkId").getAsLong();
            element.subject = h.get("subject").getAsInt();
            element.isFinished = h.get("finished").getAsBoolean();
            element.update = new Model_Study_Room$HomeworkFlowElementUpdate();
            element.update.status = h.get("status").getAsInt();
            element.update.updateTimeSec = nowSec - h.get("minutesAgo").getAsLong() * 60;
            element.type = 1;
            element.originPages = pages(h);
            resp.flow.homeworks.add(element);
        }
        resp.total = resp.flow.homeworks.size();
        resp.baseResp = ok();
        return Answer.pb(resp);
    }

    private Answer homeworkDetail(Call call) throws Exception {
        long id = call.pb(PB_STUDY_ROOM$LoadClassHomeworkReq.class).homeworkId;
        PB_STUDY_ROOM$LoadClassHomeworkResp resp = new PB_STUDY_ROOM$LoadClassHomeworkResp();
        for (JsonElement e : data.getAsJsonArray("homeworks")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("homeworkId").getAsLong() == id) {
                Model_Homework$Homework homework = new Model_Homework$Homework();
                homework.pages = new ArrayList<>();
                for (String url : pages(h)) {
                    Model_Homework$HomeworkPage page = new Model_Homework$HomeworkPage();
                    page.pageUrl = url;
                    homework.pages.add(page);
                }
                homework.sumPages = homework.pages.size();
                resp.homework = new Model_Study_Room$ClassHomeworkDetail();
                resp.homework.homework = homework;
            }
        }
        resp.baseResp = resp.homework == null ? error(1, "作业不存在") : ok();
        return Answer.pb(resp);
    }

    /** The homework's page pictures, served by this server (Uploads: files/). */
    private static List<String> pages(JsonObject homework) {
        List<String> urls = new ArrayList<>();
        JsonArray pages = homework.getAsJsonArray("pages");
        for (JsonElement page : pages) {
            urls.add(Uploads.url(page.getAsString()));
        }
        return urls;
    }

    private Answer raiseHand(Call call) throws Exception {
        PB_STUDY_ROOM$RaiseHandReq req = call.pb(PB_STUDY_ROOM$RaiseHandReq.class);
        PB_STUDY_ROOM$RaiseHandResp resp = new PB_STUDY_ROOM$RaiseHandResp();
        resp.baseResp = raisedHands.putIfAbsent(user(call), req.subject) == null ? ok() : error(ALREADY_RAISED, "");
        return Answer.pb(resp);
    }
}
