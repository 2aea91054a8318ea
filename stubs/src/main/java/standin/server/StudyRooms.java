// The study room's calls for the stand-in server (StandInServer): the room lists per tab and grade and the newbie
// page's list, from the data file's lectures (studyRooms: rooms open all of today, each with its teacher of the
// data file's "teachers" and the users that the classroom has in it, see Classroom; a lecture the user reserved is
// marked, with the count of users who reserved it), reserving a lecture (kept per user), a lecture's room token (or
// that of the lecture a classmate's invitation names: invite keeps it under a token and logs the link), the room's
// detail and user list (each user with the times they entered and took a seat), when a user took a seat (and
// entered), the study time: what a user records in a room is today's study time of the home's header, and the
// report's share poster (the data file's picture under files/, asked for the lecture and study time).
// No teacher or classmate acts here: the report's likes and encouragements stay 0 and feedback is only kept.
package standin.server;

import static standin.server.StandInServer.error;
import static standin.server.StandInServer.ok;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$CheckFeedbackReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$CheckFeedbackResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomTokenReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomTokenResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetStudyRoomListReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorBeginTimesReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorBeginTimesResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetStudyRoomListResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorRoomListReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorRoomListResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorStudentStatisticResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordSeatingTimeReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordSeatingTimeResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordStudyTimeReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordStudyTimeResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReportFeedbackReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReportFeedbackResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ScanTorneLorUserReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ScanTorneLorUserResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$StudentGetRoomTokenFailReason;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$SubjectLabelMapping;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TorneLorBeginTime;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TorneLorStatisticItem;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TorneLorStatisticValue;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$UserStudyInfoResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoomUser;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.tuition_room.proto.PB_Tuition_Room$GetTuitionRoomDetailReq;
import com.welsato.h.tuition_room.proto.PB_Tuition_Room$GetTuitionRoomDetailResp;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class StudyRooms {
    private static final String TAG = "StandInServer";
    private static final Gson GSON = new Gson();
    private static final String PREFIX = "h_cloud/ehs/self_learning_v2/";
    /** Each user's study seconds, by day ("2026-12-17"). */
    private static final Map<String, Map<String, Long>> STUDIED = new ConcurrentHashMap<>();
    /** When each user took a seat (ms), by "roomId/userId". */
    private static final Map<String, Long> SEATED = new ConcurrentHashMap<>();
    /** The lectures whose feedback each user has given. */
    private static final Map<String, Set<Long>> FEEDBACK = new ConcurrentHashMap<>();
    /** The lectures each user has reserved. */
    private static final Map<String, Set<Long>> RESERVED = new ConcurrentHashMap<>();
    /** The invitations into a room, by their token. */
    private static final Map<String, Invitation> INVITATIONS = new ConcurrentHashMap<>();

    /** A user's invitation into the lecture whose room the user was in. */
    private static final class Invitation {
        final long inviter;
        final long lectureId;

        Invitation(long inviter, long lectureId) {
            this.inviter = inviter;
            this.lectureId = lectureId;
        }
    }

    private StudyRooms() {
    }

    static void register(StandInServer server) {
        server.register(PREFIX + "self_learning_room_list_v2", call -> {
            PB_Ehs_StudyRoom$GetTorneLorRoomListReq request = call.pb(PB_Ehs_StudyRoom$GetTorneLorRoomListReq.class);
            JsonObject rooms = server.data("studyRooms");
            PB_Ehs_StudyRoom$GetTorneLorRoomListResp resp = new PB_Ehs_StudyRoom$GetTorneLorRoomListResp();
            resp.config = GSON.fromJson(rooms.get("config"), Model_Self_Learning$TorneLorConfig.class);
            resp.subjectLabelMappings = subjects(rooms);
            resp.lectures = lectures(server, call, request.grade, rooms.getAsJsonObject("tabs").get(String.valueOf(request.roomType)));
            // A lecture id of 0 asks the list for its newbie header instead of a recommended room.
            resp.recommendedLecture = new Model_Self_Learning$CombCourseLecture();
            resp.recommendedLecture.lecture = new Model_Tuition_Course$Lecture();
            for (Model_Self_Learning$CombCourseLecture lecture : resp.lectures) {
                if (lecture.lecture.lectureId == rooms.get("recommendedLectureId").getAsLong()) {
                    resp.recommendedLecture = lecture;
                }
            }
            resp.totalStudyDuration = studied(call).values().stream().mapToLong(Long::longValue).sum();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "room_list_v2", call -> {
            PB_Ehs_StudyRoom$GetStudyRoomListReq request = call.pb(PB_Ehs_StudyRoom$GetStudyRoomListReq.class);
            JsonObject rooms = server.data("studyRooms");
            PB_Ehs_StudyRoom$GetStudyRoomListResp resp = new PB_Ehs_StudyRoom$GetStudyRoomListResp();
            resp.config = GSON.fromJson(rooms.get("config"), Model_Self_Learning$TorneLorConfig.class);
            resp.subjectLabelMappings = subjects(rooms);
            resp.lectures = lectures(server, call, request.grade, null);
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "get_room_token", call -> {
            PB_Ehs_StudyRoom$GetRoomTokenReq request = call.pb(PB_Ehs_StudyRoom$GetRoomTokenReq.class);
            PB_Ehs_StudyRoom$GetRoomTokenResp resp = new PB_Ehs_StudyRoom$GetRoomTokenResp();
            resp.failReason = new PB_Ehs_StudyRoom$StudentGetRoomTokenFailReason();
            // An invitation link asks by its inviter and token: the lecture kept with that invitation.
            Invitation invitation = INVITATIONS.get(String.valueOf(request.invitedToken));
            long lectureId = invitation != null && invitation.inviter == request.fromUserId ? invitation.lectureId : request.lectureId;
            for (Model_Self_Learning$CombCourseLecture lecture : lectures(server, call, 0, null)) {
                if (lecture.lecture.lectureId == lectureId) {
                    // The classroom knows the user by this id (its Classroom-Token); without a number, as user 0.
                    resp.odinId = userNumber(call);
                    resp.roomId = lecture.lecture.roomId;
                    resp.token = "room-" + resp.roomId + "-" + resp.odinId;
                    resp.lecture = lecture.lecture;
                    resp.subjectList = lecture.lecture.courseInfo.subjectList;
                    resp.subjectLabelMappings = subjects(server.data("studyRooms"));
                }
            }
            // An unknown lecture or invitation gets no token: the room page says it could not enter.
            resp.serverTimeMsec = System.currentTimeMillis();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register("h_cloud/client/tuition_room/get_detail", call -> {
            long roomId = call.pb(PB_Tuition_Room$GetTuitionRoomDetailReq.class).roomId;
            JsonObject lecture = lectureOfRoom(server, roomId);
            PB_Tuition_Room$GetTuitionRoomDetailResp resp = new PB_Tuition_Room$GetTuitionRoomDetailResp();
            if (lecture != null) {
                resp.room = room(server, lecture);
            }
            return Answer.pb(resp);
        });
        server.register(PREFIX + "scan_user", call -> {
            // The room page asks by its lecture: the users the classroom has in that lecture's room.
            long lectureId = call.pb(PB_Ehs_StudyRoom$ScanTorneLorUserReq.class).roomId;
            PB_Ehs_StudyRoom$ScanTorneLorUserResp resp = new PB_Ehs_StudyRoom$ScanTorneLorUserResp();
            for (Model_Self_Learning$CombCourseLecture lecture : lectures(server, call, 0, null)) {
                if (lecture.lecture.lectureId == lectureId) {
                    String roomId = String.valueOf(lecture.lecture.roomId);
                    resp.torneLorBeginTimes = new ArrayList<>();
                    for (String user : Classroom.users(roomId)) {
                        Model_Tuition_Room$TuitionRoomUser roomUser = new Model_Tuition_Room$TuitionRoomUser();
                        roomUser.userId = Long.parseLong(user);
                        roomUser.userInfo = HomeUser.info(roomUser.userId);
                        roomUser.lastEnterRoomTimeMsec = Classroom.enteredAt(roomId, user);
                        resp.userList.add(roomUser);
                        resp.torneLorBeginTimes.add(beginTimes(lecture.lecture.roomId, roomUser.userId));
                    }
                }
            }
            resp.total = resp.userList.size();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "record_seating_time", call -> {
            PB_Ehs_StudyRoom$RecordSeatingTimeResp resp = new PB_Ehs_StudyRoom$RecordSeatingTimeResp();
            resp.seatingTime = System.currentTimeMillis();
            SEATED.put(call.pb(PB_Ehs_StudyRoom$RecordSeatingTimeReq.class).roomId + "/" + userNumber(call), resp.seatingTime);
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "get_self_learning_begin_times", call -> {
            // When each asked user in the room entered it and took a seat (0: not seated), in seconds.
            PB_Ehs_StudyRoom$GetTorneLorBeginTimesReq request = call.pb(PB_Ehs_StudyRoom$GetTorneLorBeginTimesReq.class);
            PB_Ehs_StudyRoom$GetTorneLorBeginTimesResp resp = new PB_Ehs_StudyRoom$GetTorneLorBeginTimesResp();
            resp.torneLorBeginTimes = new ArrayList<>();
            for (long userId : request.userIds == null ? List.<Long>of() : request.userIds) {
                PB_Ehs_StudyRoom$TorneLorBeginTime times = beginTimes(request.roomId, userId);
                if (times.enterRoomTime != 0) {
                    resp.torneLorBeginTimes.add(times);
                }
            }
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "record_study_time", call -> {
            PB_Ehs_StudyRoom$RecordStudyTimeReq request = call.pb(PB_Ehs_StudyRoom$RecordStudyTimeReq.class);
            if (request.studyTime > 0) {
                studied(call).merge(LocalDate.now().toString(), request.studyTime, Long::sum);
                HomeUser.recordLearning(call.userId(), request.studyTime);
            }
            PB_Ehs_StudyRoom$RecordStudyTimeResp resp = new PB_Ehs_StudyRoom$RecordStudyTimeResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "user_study_info", call -> {
            String today = LocalDate.now().toString();
            long mine = studied(call).getOrDefault(today, 0L);
            // The share of the other users who studied less today.
            long others = STUDIED.size() - (STUDIED.containsKey(key(call)) ? 1 : 0);
            long fewer = STUDIED.entrySet().stream()
                    .filter(e -> !e.getKey().equals(key(call)) && e.getValue().getOrDefault(today, 0L) < mine).count();
            PB_Ehs_StudyRoom$UserStudyInfoResp resp = new PB_Ehs_StudyRoom$UserStudyInfoResp();
            resp.todayStudyDuration = mine;
            resp.defeatedMates = others == 0 ? 0f : (float) fewer / others;
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "get_student_statistic", call -> {
            PB_Ehs_StudyRoom$GetTorneLorStudentStatisticResp resp = new PB_Ehs_StudyRoom$GetTorneLorStudentStatisticResp();
            // Type 2 counts the teacher's likes, 3 the classmates' encouragements: none here.
            resp.items = new ArrayList<>();
            for (int type : new int[]{2, 3}) {
                PB_Ehs_StudyRoom$TorneLorStatisticItem item = new PB_Ehs_StudyRoom$TorneLorStatisticItem();
                item.type = type;
                item.value = new PB_Ehs_StudyRoom$TorneLorStatisticValue();
                resp.items.add(item);
            }
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "check/feedback", call -> {
            PB_Ehs_StudyRoom$CheckFeedbackResp resp = new PB_Ehs_StudyRoom$CheckFeedbackResp();
            resp.result = feedback(call).contains(call.pb(PB_Ehs_StudyRoom$CheckFeedbackReq.class).lectureId);
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "report/feedback", call -> {
            feedback(call).add(call.pb(PB_Ehs_StudyRoom$ReportFeedbackReq.class).lectureId);
            PB_Ehs_StudyRoom$ReportFeedbackResp resp = new PB_Ehs_StudyRoom$ReportFeedbackResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register("h_cloud/ehs/self_learning/reserve_room", call -> {
            // Operation 1 reserves the lecture, another cancels it; result 0 is done, 1 an unknown or fully
            // reserved lecture.
            PB_Ehs_StudyRoom$ReserveTorneLorReq request = call.pb(PB_Ehs_StudyRoom$ReserveTorneLorReq.class);
            Set<Long> reserved = RESERVED.computeIfAbsent(key(call), user -> ConcurrentHashMap.newKeySet());
            long limit = server.data("studyRooms").getAsJsonObject("config").get("reservationLimit").getAsLong();
            PB_Ehs_StudyRoom$ReserveTorneLorResp resp = new PB_Ehs_StudyRoom$ReserveTorneLorResp();
            if (request.operation != 1) {
                reserved.remove(request.lectureId);
            } else if (!isLecture(server, call, request.lectureId)
                    || !reserved.contains(request.lectureId) && reservations(request.lectureId) >= limit) {
                resp.result = 1;
            } else {
                reserved.add(request.lectureId);
            }
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "get_share_poster", call -> {
            // The data file's poster picture, its URL naming the lecture and study time asked; the poster type
            // is its template.
            PB_Ehs_StudyRoom$GetTorneLorSharePosterReq request = call.pb(PB_Ehs_StudyRoom$GetTorneLorSharePosterReq.class);
            PB_Ehs_StudyRoom$GetTorneLorSharePosterResp resp = new PB_Ehs_StudyRoom$GetTorneLorSharePosterResp();
            if (!isLecture(server, call, request.lectureId)) {
                resp.baseResp = error(2, "没有这个自习室");
            } else {
                resp.poster = Uploads.url(server.data("studyRooms").get("poster").getAsString())
                        + "?lectureId=" + request.lectureId + "&studyTime=" + request.studyTime;
                resp.templateId = request.posterType;
                resp.baseResp = ok();
            }
            return Answer.pb(resp);
        });
    }

    /**
     * Keeps the inviter's invitation of a classmate into the lecture whose room the classroom has the inviter in (none
     * if in no room) under a new token, and logs the link the classmate would get (nothing pushes it here).
     */
    static void invite(StandInServer server, Call call, long inviter, long classmate) {
        for (Model_Self_Learning$CombCourseLecture lecture : lectures(server, call, 0, null)) {
            if (Classroom.users(String.valueOf(lecture.lecture.roomId)).contains(String.valueOf(inviter))) {
                String token = UUID.randomUUID().toString();
                INVITATIONS.put(token, new Invitation(inviter, lecture.lecture.lectureId));
                Log.i(TAG, "invitation link for " + classmate + ": hsnapsolve://tuition_list?from_user_id=" + inviter
                        + "&invited_token=" + token);
                return;
            }
        }
    }

    /** The user the state of a call is kept under: the signed-in user, or "" for one who is not. */
    static String key(Call call) {
        return Objects.toString(call.userId(), "");
    }

    private static long userNumber(Call call) {
        try {
            return Long.parseLong(key(call));
        } catch (NumberFormatException notANumber) {
            return 0L;
        }
    }

    private static Map<String, Long> studied(Call call) {
        return STUDIED.computeIfAbsent(key(call), user -> new ConcurrentHashMap<>());
    }

    /** When the user entered the room and took a seat, in seconds (0: not in it, not seated). */
    private static PB_Ehs_StudyRoom$TorneLorBeginTime beginTimes(long roomId, long userId) {
        PB_Ehs_StudyRoom$TorneLorBeginTime times = new PB_Ehs_StudyRoom$TorneLorBeginTime();
        times.userId = userId;
        times.enterRoomTime = Classroom.enteredAt(String.valueOf(roomId), String.valueOf(userId)) / 1000;
        times.seatingTime = SEATED.getOrDefault(roomId + "/" + userId, 0L) / 1000;
        return times;
    }

    /** Whether the data file has the lecture. */
    private static boolean isLecture(StandInServer server, Call call, long lectureId) {
        return lectures(server, call, 0, null).stream().anyMatch(lecture -> lecture.lecture.lectureId == lectureId);
    }

    /** How many users have reserved the lecture. */
    private static long reservations(long lectureId) {
        return RESERVED.values().stream().filter(lectures -> lectures.contains(lectureId)).count();
    }

    private static Set<Long> feedback(Call call) {
        return FEEDBACK.computeIfAbsent(key(call), user -> ConcurrentHashMap.newKeySet());
    }

    /** The data file's lecture whose room this is, or null. */
    static JsonObject lectureOfRoom(StandInServer server, long roomId) {
        for (JsonElement lecture : server.data("studyRooms").getAsJsonArray("lectures")) {
            if (lecture.getAsJsonObject().getAsJsonObject("lecture").get("roomId").getAsLong() == roomId) {
                return lecture.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The data file's lectures for a grade (0: every grade) whose course type is one of the tab's (null: every
     * tab), each open from the start of today to its end, with its teacher, counting the users in its room and
     * those who reserved it, and marked reserved (1) if the call's user did.
     */
    private static List<Model_Self_Learning$CombCourseLecture> lectures(StandInServer server, Call call, int grade, JsonElement courseTypes) {
        List<Model_Self_Learning$CombCourseLecture> lectures = new ArrayList<>();
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonElement item : server.data("studyRooms").getAsJsonArray("lectures")) {
            Model_Self_Learning$CombCourseLecture lecture = GSON.fromJson(item, Model_Self_Learning$CombCourseLecture.class);
            boolean inTab = courseTypes == null || courseTypes.getAsJsonArray().contains(GSON.toJsonTree(lecture.lecture.courseInfo.courseType));
            if (inTab && (grade == 0 || lecture.lecture.courseInfo.gradeList.contains(grade))) {
                lecture.lecture.startTimeMsec = today;
                lecture.lecture.endTimeMsec = today + 24 * 3600 * 1000L;
                lecture.roomInfo.room = room(server, item.getAsJsonObject());
                lecture.lecture.teacher = lecture.roomInfo.room.teacher;
                lecture.reservationStatus = RESERVED.getOrDefault(key(call), Set.of()).contains(lecture.lecture.lectureId) ? 1 : 0;
                lecture.reservationParticipantCount = reservations(lecture.lecture.lectureId);
                lectures.add(lecture);
            }
        }
        return lectures;
    }

    private static Model_Tuition_Room$TuitionRoom room(StandInServer server, JsonObject lecture) {
        Model_Tuition_Room$TuitionRoom room = GSON.fromJson(lecture.getAsJsonObject("roomInfo").get("room"), Model_Tuition_Room$TuitionRoom.class);
        room.onlineStudentCount = Classroom.users(String.valueOf(room.roomId)).size();
        room.teacher = teacher(server, lecture);
        return room;
    }

    /** The lecture's teacher, of the data file's "teachers" by the lecture's teacherId (null if none). */
    private static Model_User$UserInfo teacher(StandInServer server, JsonObject lecture) {
        long teacherId = lecture.getAsJsonObject("lecture").get("teacherId").getAsLong();
        for (JsonElement teacher : server.data("teachers").getAsJsonArray("teachers")) {
            if (teacher.getAsJsonObject().get("userId").getAsLong() == teacherId) {
                return GSON.fromJson(teacher, Model_User$UserInfo.class);
            }
        }
        return null;
    }

    private static List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjects(JsonObject rooms) {
        List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjects = new ArrayList<>();
        for (JsonElement subject : rooms.getAsJsonArray("subjectLabelMappings")) {
            subjects.add(GSON.fromJson(subject, PB_Ehs_StudyRoom$SubjectLabelMapping.class));
        }
        return subjects;
    }
}
