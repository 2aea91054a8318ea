/*
 * Builds analytics events for the online-class screens and hands them to AppLogSender, either as a
 * JSONObject or as a Bundle routed through logEvent, which also writes an info log line. Most JSON
 * reports begin with fillCommonFields, which reads the student id from AppConfig and the study
 * room and class ids from OnlineClassManager's room state; the rest take ids from their arguments
 * or send none. Two static timestamps, selfStudyStart and raiseHandStart, pair a start report with
 * its end report to compute a duration in milliseconds, and each end report clears its timestamp.
 * Reports wrapped in try/catch pass any failure on through sneakyThrow.
 */
package online.drariza.trace;

import android.os.Bundle;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomBasic;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;

import onlineclass.manager.OnlineClassManager;
import k.i.o.b.course.CourseStateStore;
import app.studyroom.StudyRoomState;
import app.context2.AppConfig;
import common.tracking.AppLogSender;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClassroomTracker {
   /**
    * Start time in epoch milliseconds stored by reportSelfStudyStart; reportSelfStudyEnd reads it
    * and resets it to 0, and 0 means no session is open. Being static, it is shared by every
    * caller.
    */
   public static long selfStudyStart;
   /**
    * Start time in epoch milliseconds stored by reportRaiseHandClient and consumed the same way by
    * reportRaiseHandResult, with 0 meaning no raise is pending.
    */
   public static long raiseHandStart;
   /**
    * Single instance through which the report methods reach fillCommonFields and the static
    * logEvent.
    */
   @NotNull
   public static final ClassroomTracker INSTANCE = new ClassroomTracker();

   /**
    * Sends a Bundle event and writes an info line under tag first. A null bundle, or the shared
    * Bundle.EMPTY, is swapped for a new empty Bundle before sending; any other bundle is passed on
    * as is.
    */
   @JvmStatic
   public static final void logEvent(@NotNull String tag, @NotNull String eventName, @Nullable final Bundle bundle) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Bundle logBundle;
      if (bundle != null && !Intrinsics.areEqual(bundle, Bundle.EMPTY)) {
         logBundle = bundle;
      } else {
         logBundle = new Bundle();
      }

      // The message uses the bundle argument, not logBundle, and is built at once because infoLazy
      // invokes its supplier unconditionally; for example logEvent(t, "x", null) logs
      // "event=x,params=null" and still sends x with an empty Bundle.
      LoggerFactory.getLogger(tag).infoLazy(new Function0<String>() {
         @Override
         @NotNull
         public final String invoke() {
            return "event=" + eventName + ",params=" + String.valueOf(bundle);
         }
      });
      AppLogSender.send(eventName, logBundle);
   }

   /**
    * Sends the common fields only; fillCommonFields catches its own JSONException, so nothing
    * checked escapes here.
    */
   public final void reportTutorEndDelayPopup() {
      JSONObject jsonObject = new JSONObject();
      INSTANCE.fillCommonFields(jsonObject);
      AppLogSender.send("tutor_end_delay_popup", jsonObject);
   }

   /**
    * Adds passedDuration and closeWay to the common fields. A null closeWay fails the check inside
    * the try, and the catch rethrows that failure unchanged.
    */
   public final void reportTutorEndDelayPopupClose(int passedDuration, @NotNull String closeWay) {
      try {
         Intrinsics.checkNotNullParameter(closeWay, "closeWay");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("passed_duration", passedDuration);
         jsonObject.put("close_way", closeWay);
         AppLogSender.send("tutor_end_delay_popup_close", jsonObject);
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw only tells the compiler the block ends, and
         // callers get the original exception, JSONException included, without a declared throws
         // clause.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Unlike most reports, this one declares JSONException instead of rethrowing through
    * sneakyThrow.
    */
   public final void reportTutorCallSignal(@Nullable Long teacherId, @Nullable Long studyRoomId, @Nullable Long tutorId, boolean ishandUp, @Nullable Integer tutorType) throws JSONException {
      JSONObject jsonObject = new JSONObject();
      INSTANCE.fillCommonFields(jsonObject);
      // A null Long goes to put(String, Object), and org.json removes the key on a null value, so
      // a missing id leaves the key out of the event.
      jsonObject.put("teacher_id", teacherId);
      // This overwrites the study_room_id that fillCommonFields took from the room state; when
      // studyRoomId is null the key is removed, so the room-state value is dropped rather than
      // kept.
      jsonObject.put("study_room_id", studyRoomId);
      jsonObject.put("tutor_id", tutorId);
      if (ishandUp) {
         // The flag is sent as the number 1 or 0, not as a boolean.
         jsonObject.put("is_hand_up", 1);
      } else {
         jsonObject.put("is_hand_up", 0);
      }

      // Only a tutorType of 2 maps to "group"; null and every other value, 1 or 3 alike, map to
      // "oneone". The null test runs first so the unboxing in the comparison cannot fail.
      if (tutorType != null && 2 == tutorType) {
         jsonObject.put("tutor_type", "group");
      } else {
         jsonObject.put("tutor_type", "oneone");
      }

      AppLogSender.send("tutor_call_signal_arrive", jsonObject);
   }

   /**
    * Sends the same id, hand-up and tutor_type fields as reportTutorCallSignal plus result, but
    * without fillCommonFields, so student_id and class_id are not included and study_room_id comes
    * only from the argument.
    */
   public final void reportTutorCallResult(@Nullable Long teacherId, @Nullable Long studyRoomId, @Nullable Long tutorId, boolean ishandUp, @Nullable Integer tutorType, int result) {
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("teacher_id", teacherId);
         jsonObject.put("study_room_id", studyRoomId);
         jsonObject.put("tutor_id", tutorId);
         if (ishandUp) {
            jsonObject.put("is_hand_up", 1);
         } else {
            jsonObject.put("is_hand_up", 0);
         }

         if (tutorType != null && 2 == tutorType) {
            jsonObject.put("tutor_type", "group");
         } else {
            jsonObject.put("tutor_type", "oneone");
         }

         jsonObject.put("result", result);
         AppLogSender.send("tutor_call_result", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Records one shot photo page: the common fields plus process id, page order and scene.
    * reportHomeworkNextPageShoot sends the same payload under another event name, so the two stay
    * identical only while both are edited together.
    */
   public final void reportHomeworkPhotoShoot(@NotNull String processId, int picOrder, @NotNull String submitScene) {
      try {
         Intrinsics.checkNotNullParameter(processId, "processId");
         Intrinsics.checkNotNullParameter(submitScene, "submitScene");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("homework_process_id", processId);
         jsonObject.put("pic_order", picOrder);
         jsonObject.put("homework_scene", submitScene);
         AppLogSender.send("homework_photo_shoot", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same fields as reportHomeworkPhotoShoot; only the event name differs.
    */
   public final void reportHomeworkNextPageShoot(@NotNull String processId, int picOrder, @NotNull String submitScene) {
      try {
         Intrinsics.checkNotNullParameter(processId, "processId");
         Intrinsics.checkNotNullParameter(submitScene, "submitScene");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("homework_process_id", processId);
         jsonObject.put("pic_order", picOrder);
         jsonObject.put("homework_scene", submitScene);
         AppLogSender.send("homework_photo_next_page_shoot", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Like the shoot reports but without homework_scene; reportHomeworkConfirm builds the same
    * payload under its own event name.
    */
   public final void reportHomeworkPhotoRetry(@NotNull String processId, int picOrder) {
      try {
         Intrinsics.checkNotNullParameter(processId, "processId");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("homework_process_id", processId);
         jsonObject.put("pic_order", picOrder);
         AppLogSender.send("homework_photo_retry", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void reportHomeworkConfirm(@NotNull String processId, int picOrder) {
      try {
         Intrinsics.checkNotNullParameter(processId, "processId");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("homework_process_id", processId);
         jsonObject.put("pic_order", picOrder);
         AppLogSender.send("homework_photo_confirm", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Goes through logEvent as a Bundle rather than JSON: status and id are sent as strings while
    * duration stays a long, e.g. status 2, id 77 and duration 30 give "2", "77" and 30L.
    */
   public final void reportHomeworkFlowShow(@NotNull String subject, int homeworkStatus, long homeworkId, long duration) {
      Intrinsics.checkNotNullParameter(subject, "subject");
      Bundle bundle = new Bundle();
      bundle.putString("subject", subject);
      bundle.putString("homework_status", String.valueOf(homeworkStatus));
      bundle.putString("homework_id", String.valueOf(homeworkId));
      bundle.putLong("duration", duration);
      Unit unit = Unit.INSTANCE;
      // logEvent is static; calling it through INSTANCE is the same call, here with the fixed tag
      // OnlineClass.OnlineClassTraceLog for the info line.
      INSTANCE.logEvent("OnlineClass.OnlineClassTraceLog", "homework_flow_show", bundle);
   }

   /**
    * Same as reportHomeworkFlowShow without the duration.
    */
   public final void reportHomeworkStatusUpdate(@NotNull String subject, int homeworkStatus, long homeworkId) {
      Intrinsics.checkNotNullParameter(subject, "subject");
      Bundle bundle = new Bundle();
      bundle.putString("subject", subject);
      bundle.putString("homework_status", String.valueOf(homeworkStatus));
      bundle.putString("homework_id", String.valueOf(homeworkId));
      Unit unit = Unit.INSTANCE;
      INSTANCE.logEvent("OnlineClass.OnlineClassTraceLog", "homework_status_update", bundle);
   }

   /**
    * Accepts a nullable status and id; a null value is sent as an empty string rather than left
    * out, so the receiver always sees both keys. For example status 3 and id null give
    * homework_status "3" and homework_id "".
    */
   public final void reportHomeworkStatusClick(@NotNull String subject, @Nullable Integer homeworkStatus, @Nullable Long homeworkId) {
      Intrinsics.checkNotNullParameter(subject, "subject");
      Bundle bundle = new Bundle();
      String text = "";
      String value;
      if (homeworkStatus != null) {
         value = String.valueOf(homeworkStatus);
         if (value != null) {
            text = value;
         }
      }

      bundle.putString("subject", subject);
      bundle.putString("homework_status", text);
      // text is reset before the id is read, so a status value cannot carry over into homework_id
      // when homeworkId is null.
      text = "";
      if (homeworkId != null) {
         value = String.valueOf(homeworkId);
         if (value != null) {
            text = value;
         }
      }

      bundle.putString("homework_id", text);
      Unit unit = Unit.INSTANCE;
      INSTANCE.logEvent("OnlineClass.OnlineClassTraceLog", "homework_status_click", bundle);
   }

   /**
    * Same shape as reportHomeworkFlowShow, sent as homework_detail_click.
    */
   public final void reportHomeworkDetailClick(@NotNull String subject, int hometworkStatus, long homeworkId, long duration) {
      Intrinsics.checkNotNullParameter(subject, "subject");
      Bundle bundle = new Bundle();
      bundle.putString("subject", subject);
      bundle.putString("homework_status", String.valueOf(hometworkStatus));
      bundle.putString("homework_id", String.valueOf(homeworkId));
      bundle.putLong("duration", duration);
      Unit unit = Unit.INSTANCE;
      INSTANCE.logEvent("OnlineClass.OnlineClassTraceLog", "homework_detail_click", bundle);
   }

   /**
    * Reads its ids from global state rather than from arguments. An unknown student id is sent as
    * "-1", unlike fillCommonFields, which leaves student_id out; class_id comes from the room
    * state's getUpdateTime() and study_room_id from its getUserId().
    */
   public final void reportMatchingWindowShow() {
      Bundle bundle = new Bundle();
      Long studentId = AppConfig.INSTANCE.getUserId5();
      bundle.putString("student_id", String.valueOf(studentId != null ? studentId.longValue() : -1L));
      bundle.putString("class_id", String.valueOf(OnlineClassManager.INSTANCE.getRoomState().getUpdateTime()));
      bundle.putString("study_room_id", String.valueOf(OnlineClassManager.INSTANCE.getRoomState().getUserId()));
      Unit unit = Unit.INSTANCE;
      INSTANCE.logEvent("OnlineClass.OnlineClassTraceLog", "matching_window_show", bundle);
   }

   /**
    * Adds op_type and how long matching has run to the same ids that reportMatchingWindowShow
    * sends.
    */
   public final void reportMatchingWindowOp(boolean isCancel) {
      Bundle bundle = new Bundle();
      bundle.putString("op_type", isCancel ? "cancel" : "back");
      // Duration is whole seconds since CourseStateStore's match start time, truncated by integer
      // division: a start 2500 ms ago gives 2.
      bundle.putLong("duration", (System.currentTimeMillis() - CourseStateStore.INSTANCE.getMatchTeacherStartTime2()) / 1000);
      Long studentId = AppConfig.INSTANCE.getUserId5();
      bundle.putString("student_id", String.valueOf(studentId != null ? studentId.longValue() : -1L));
      bundle.putString("class_id", String.valueOf(OnlineClassManager.INSTANCE.getRoomState().getUpdateTime()));
      bundle.putString("study_room_id", String.valueOf(OnlineClassManager.INSTANCE.getRoomState().getUserId()));
      Unit unit = Unit.INSTANCE;
      INSTANCE.logEvent("OnlineClass.OnlineClassTraceLog", "matching_window_op", bundle);
   }

   /**
    * Common fields plus the popup content text as given.
    */
   public final void reportMatchingPopupShow(@NotNull String content) {
      try {
         Intrinsics.checkNotNullParameter(content, "content");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("content", content);
         AppLogSender.send("matching_window_op_popup_show", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * result is "wait" when isWait is true, otherwise "cancel".
    */
   public final void reportMatchingPopupClick(@NotNull String content, boolean isWait) {
      try {
         Intrinsics.checkNotNullParameter(content, "content");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("content", content);
         jsonObject.put("result", isWait ? "wait" : "cancel");
         AppLogSender.send("matching_window_op_popup_click", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void reportSubjectChoseShow() {
      JSONObject jsonObject = new JSONObject();
      INSTANCE.fillCommonFields(jsonObject);
      AppLogSender.send("tutor_subject_chose_show", jsonObject);
   }

   /**
    * The chosen subject name goes under the subject key after the common fields.
    */
   public final void reportTutorSubjectChoseClick(@NotNull String subjectName) {
      try {
         Intrinsics.checkNotNullParameter(subjectName, "subjectName");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("subject", subjectName);
         AppLogSender.send("tutor_subject_chose_click", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same ids as reportMatchingWindowShow, including the "-1" fallback, under the
    * floating_window_show event.
    */
   public final void reportFloatingWindowShow() {
      Bundle bundle = new Bundle();
      Long studentId = AppConfig.INSTANCE.getUserId5();
      bundle.putString("student_id", String.valueOf(studentId != null ? studentId.longValue() : -1L));
      bundle.putString("class_id", String.valueOf(OnlineClassManager.INSTANCE.getRoomState().getUpdateTime()));
      bundle.putString("study_room_id", String.valueOf(OnlineClassManager.INSTANCE.getRoomState().getUserId()));
      Unit unit = Unit.INSTANCE;
      INSTANCE.logEvent("OnlineClass.OnlineClassTraceLog", "floating_window_show", bundle);
   }

   /**
    * Takes every id from the caller as a string and skips fillCommonFields, so these values are
    * sent exactly as passed; the two int flags are sent as numbers without range checks.
    */
   public final void reportTutorStudentHomepageShow(@NotNull String studentId, @NotNull String classId, @NotNull String studyRoomId, int isSupervised, int isTutorTime) {
      try {
         Intrinsics.checkNotNullParameter(studentId, "studentId");
         Intrinsics.checkNotNullParameter(classId, "classId");
         Intrinsics.checkNotNullParameter(studyRoomId, "studyRoomId");
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("student_id", studentId);
         jsonObject.put("class_id", classId);
         jsonObject.put("study_room_id", studyRoomId);
         jsonObject.put("is_supervised", isSupervised);
         jsonObject.put("is_tutor_time", isTutorTime);
         AppLogSender.send("tutor_student_homepage_show", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same caller-supplied ids as reportTutorStudentHomepageShow, without the flags.
    */
   public final void reportTutorSwitchToBarClick(@NotNull String studentId, @NotNull String classId, @NotNull String studyRoomId) {
      try {
         Intrinsics.checkNotNullParameter(studentId, "studentId");
         Intrinsics.checkNotNullParameter(classId, "classId");
         Intrinsics.checkNotNullParameter(studyRoomId, "studyRoomId");
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("student_id", studentId);
         jsonObject.put("class_id", classId);
         jsonObject.put("study_room_id", studyRoomId);
         AppLogSender.send("tutor_switch_to_bar_click", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same payload as reportTutorSwitchToBarClick under its own event name.
    */
   public final void reportExitConfirmShow(@NotNull String studentId, @NotNull String classId, @NotNull String studyRoomId) {
      try {
         Intrinsics.checkNotNullParameter(studentId, "studentId");
         Intrinsics.checkNotNullParameter(classId, "classId");
         Intrinsics.checkNotNullParameter(studyRoomId, "studyRoomId");
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("student_id", studentId);
         jsonObject.put("class_id", classId);
         jsonObject.put("study_room_id", studyRoomId);
         AppLogSender.send("tutor_exit_comfirm_show", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Caller-supplied ids plus the clicked button name and the tutor-time flag.
    */
   public final void reportTutorHomepageButtonClick(@NotNull String studentId, @NotNull String classId, @NotNull String studyRoomId, @NotNull String buttonName, int isTutorTime) {
      try {
         Intrinsics.checkNotNullParameter(studentId, "studentId");
         Intrinsics.checkNotNullParameter(classId, "classId");
         Intrinsics.checkNotNullParameter(studyRoomId, "studyRoomId");
         Intrinsics.checkNotNullParameter(buttonName, "buttonName");
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("student_id", studentId);
         jsonObject.put("class_id", classId);
         jsonObject.put("study_room_id", studyRoomId);
         jsonObject.put("button_name", buttonName);
         jsonObject.put("is_tutor_time", isTutorTime);
         AppLogSender.send("tutor_homepage_button_click", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Unlike reportExitConfirmShow, this takes its ids from fillCommonFields and adds only the
    * clicked choice.
    */
   public final void reportExitConfirmClick(@NotNull String clickName) {
      try {
         Intrinsics.checkNotNullParameter(clickName, "clickName");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("click_result", clickName);
         AppLogSender.send("tutor_exit_confirm_click", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Bundle report whose teacher_id is read from the room state's getDeadline() and class_id from
    * getUpdateTime(); a missing student id becomes "-1".
    */
   public final void reportTutorLinkTeacherSuccess() {
      Bundle bundle = new Bundle();
      Long studentId = AppConfig.INSTANCE.getUserId5();
      bundle.putString("student_id", String.valueOf(studentId != null ? studentId.longValue() : -1L));
      bundle.putString("teacher_id", String.valueOf(OnlineClassManager.INSTANCE.getRoomState().getDeadline()));
      bundle.putString("class_id", String.valueOf(OnlineClassManager.INSTANCE.getRoomState().getUpdateTime()));
      Unit unit = Unit.INSTANCE;
      INSTANCE.logEvent("OnlineClass.OnlineClassTraceLog", "tutor_link_teacher_success", bundle);
   }

   /**
    * Sends the event with an empty JSON object: no common fields and no ids.
    */
   public final void reportClassroomCancel() {
      JSONObject jsonObject = new JSONObject();
      AppLogSender.send("tutor_classroom_cancel", jsonObject);
   }

   /**
    * Records the start time before building the event, so reportSelfStudyEnd can measure from it
    * even if sending fails.
    */
   public final void reportSelfStudyStart(long studyRoomId, @Nullable Long classId) throws JSONException {
      selfStudyStart = System.currentTimeMillis();
      JSONObject jsonObject = new JSONObject();
      INSTANCE.fillCommonFields(jsonObject);
      // Both ids overwrite the common values as strings; a null classId removes class_id even if
      // the room state had one.
      jsonObject.put("study_room_id", String.valueOf(studyRoomId));
      jsonObject.put("class_id", classId != null ? String.valueOf(classId) : null);
      AppLogSender.send("self_study_start_client", jsonObject);
   }

   public final void reportSelfStudyEnd() {
      try {
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         // Duration is sent only when a start is pending: a start at 1000 and an end at 61000 give
         // 60000 ms. Resetting to 0 means a second end call without a new start sends no duration.
         if (selfStudyStart > 0L) {
            jsonObject.put("duration", System.currentTimeMillis() - selfStudyStart);
            selfStudyStart = 0L;
         }

         AppLogSender.send("self_study_end_client", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void reportRaiseHandClient(@NotNull String page, @NotNull String subject) {
      try {
         Intrinsics.checkNotNullParameter(page, "page");
         Intrinsics.checkNotNullParameter(subject, "subject");
         // Stamped after the null checks, so a rejected call leaves any earlier start in place.
         raiseHandStart = System.currentTimeMillis();
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         jsonObject.put("page", page);
         jsonObject.put("subject", subject);
         AppLogSender.send("raise_hand_client", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void reportRaiseHandResult(@NotNull String page, @NotNull String subject, boolean success) {
      try {
         Intrinsics.checkNotNullParameter(page, "page");
         Intrinsics.checkNotNullParameter(subject, "subject");
         JSONObject jsonObject = new JSONObject();
         INSTANCE.fillCommonFields(jsonObject);
         // Same pending-start rule as reportSelfStudyEnd: duration in milliseconds only when a
         // raise is pending, then cleared.
         if (raiseHandStart > 0L) {
            jsonObject.put("duration", System.currentTimeMillis() - raiseHandStart);
            raiseHandStart = 0L;
         }

         jsonObject.put("result", success ? "success" : "fail");
         jsonObject.put("page", page);
         jsonObject.put("subject", subject);
         AppLogSender.send("raise_hand_result_client", jsonObject);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Writes student_id, class_id and study_room_id into json, overwriting any keys of those names.
    * study_room_id always gets a string; class_id comes from the room detail's basic.classId only
    * when detail and basic are both present.
    */
   public final void fillCommonFields(JSONObject json) {
      String studentIdText = null;
      long studyRoomId = OnlineClassManager.INSTANCE.getRoomState().getUserId();
      StudyRoomState roomState = OnlineClassManager.INSTANCE.getRoomState();
      Long classId = null;
      Model_Study_Room$StudyRoomDetail detail = roomState.getDetail();
      // Either level of the proto may be missing; classId then stays null.
      if (detail != null) {
         Model_Study_Room$StudyRoomBasic basic = detail.basic;
         if (basic != null) {
            classId = basic.classId;
         }
      }

      Long studentId = AppConfig.INSTANCE.getUserId5();

      try {
         if (studentId != null) {
            studentIdText = String.valueOf(studentId);
         }

         // A null value removes the key, so an unknown student or class leaves student_id or
         // class_id out rather than sending null.
         json.put("student_id", studentIdText);
         json.put("class_id", classId != null ? String.valueOf(classId) : null);
         json.put("study_room_id", String.valueOf(studyRoomId));
      } catch (JSONException e) {
         // The exception is only logged; the caller goes on to send whatever keys were written
         // before the failure.
         LoggerFactory.getLogger("OnlineClass.OnlineClassTraceLog").logThrowable((Throwable)e);
      }

   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type variable is erased and unchecked, so it never fails and the original
      // throwable propagates as is; the RuntimeException return type lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
