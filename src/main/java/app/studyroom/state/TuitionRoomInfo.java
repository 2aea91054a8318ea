/*
 * Describes one tuition room: ids, name, type, timing offset, display labels for subject and
 * grade, and connect type. Companion.fromEntry builds it from a RoomEnterEntry. It turns the token
 * response's subject and grade label lists into code-to-label maps, then joins the room's subject
 * codes and the course's grade codes into comma-separated label strings through SubjectLabelMapper
 * and GradeLabelMapper. Every field except roomId is public and mutable. equals and hashCode cover
 * all nine fields, so changing one while the object is a map key breaks lookups.
 */
package app.studyroom.state;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomTokenResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GradeLabelMapping;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$SubjectLabelMapping;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;

import app.classroom.config.RoomEnterEntry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 直播间信息
 */
public final class TuitionRoomInfo {
   @NotNull
   public static final TuitionRoomInfo.Companion Companion = new TuitionRoomInfo.Companion((DefaultConstructorMarker)null);
   /**
    * This is the only final field. fromEntry fills it with the numeric room id converted by
    * String.valueOf.
    */
   @NotNull
   public final String roomId;
   public long courseId;
   public long teacherId;
   @NotNull
   public String roomName;
   public int roomType;
   /**
    * This value is copied unchanged from the entry. Nothing here fixes its unit.
    */
   public long adjustDuration;
   /**
    * subject and grade hold joined labels, not codes. For example, codes [2, 5] mapped to "Math"
    * and "Physics" give "Math,Physics". An empty code list gives "".
    */
   @NotNull
   public String subject;
   @NotNull
   public String grade;
   public int connectType;

   public final long getAdjustDuration() {
      return this.adjustDuration;
   }

   public final int getConnectType() {
      return this.connectType;
   }

   public final long getCourseId() {
      return this.courseId;
   }

   @NotNull
   public final String getGrade() {
      return this.grade;
   }

   @NotNull
   public final String getRoomId() {
      return this.roomId;
   }

   @NotNull
   public final String getRoomName() {
      return this.roomName;
   }

   public final int getRoomType() {
      return this.roomType;
   }

   @NotNull
   public final String getSubject() {
      return this.subject;
   }

   public final long getTeacherId() {
      return this.teacherId;
   }

   /**
    * The four String arguments are rejected when null. The numeric arguments accept any value,
    * including zero and negative values.
    */
   public TuitionRoomInfo(@NotNull String roomId, long courseId, long teacherId, @NotNull String roomName, int roomType, long adjustDuration, @NotNull String subject, @NotNull String grade, int connectType) {
      Intrinsics.checkParameterIsNotNull(roomId, "roomId");
      Intrinsics.checkParameterIsNotNull(roomName, "roomName");
      Intrinsics.checkParameterIsNotNull(subject, "subject");
      Intrinsics.checkParameterIsNotNull(grade, "grade");
      this.roomId = roomId;
      this.courseId = courseId;
      this.teacherId = teacherId;
      this.roomName = roomName;
      this.roomType = roomType;
      this.adjustDuration = adjustDuration;
      this.subject = subject;
      this.grade = grade;
      this.connectType = connectType;
   }

   // Each bit set in defaultsMask replaces the matching argument with its default value.
   public TuitionRoomInfo(String roomId, long courseId, long teacherId, String roomName, int roomType, long adjustDuration, String subject, String grade, int connectType, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit values 1 through 256 follow the parameter order. Mask 0 passes every argument through,
      // and mask 511 (all nine bits) yields "" or zero for each. For example, mask 9 (1+8)
      // replaces only roomId and roomName with "".
      this((defaultsMask & 1) != 0 ? "" : roomId,
              (defaultsMask & 2) != 0 ? 0L : courseId,
              (defaultsMask & 4) != 0 ? 0L : teacherId,
              (defaultsMask & 8) != 0 ? "" : roomName,
              (defaultsMask & 16) != 0 ? 0 : roomType,
              (defaultsMask & 32) != 0 ? 0L : adjustDuration,
              (defaultsMask & 64) != 0 ? "" : subject,
              (defaultsMask & 128) != 0 ? "" : grade,
              (defaultsMask & 256) != 0 ? 0 : connectType);
   }

   public TuitionRoomInfo() {
      // The null String arguments never reach the primary constructor's checks, because mask 511
      // replaces each of them with "" first.
      this((String)null, 0L, 0L, (String)null, 0, 0L, (String)null, (String)null, 0, 511, (DefaultConstructorMarker)null);
   }

   @Override
   @NotNull
   public String toString() {
      return "TuitionRoomInfo(roomId=" + this.roomId + ", courseId=" + this.courseId + ", teacherId=" + this.teacherId + ", roomName=" + this.roomName + ", roomType=" + this.roomType + ", adjustDuration=" + this.adjustDuration + ", subject=" + this.subject + ", grade=" + this.grade + ", connectType=" + this.connectType + ")";
   }

   @Override
   public int hashCode() {
      String roomId = this.roomId;
      // Fields are folded in declaration order with multiplier 31, the same fields equals
      // compares. Long.hashCode mixes the high and low 32 bits. The null guards only matter if a
      // public String field is later set to null.
      int result = (((roomId != null ? roomId.hashCode() : 0) * 31 + Long.hashCode(this.courseId)) * 31 + Long.hashCode(this.teacherId)) * 31;
      String roomName = this.roomName;
      result = (((result + (roomName != null ? roomName.hashCode() : 0)) * 31 + Integer.hashCode(this.roomType)) * 31 + Long.hashCode(this.adjustDuration)) * 31;
      String subject = this.subject;
      result = (result + (subject != null ? subject.hashCode() : 0)) * 31;
      String grade = this.grade;
      int gradeHash;
      if (grade != null) {
         gradeHash = grade.hashCode();
      } else {
         gradeHash = 0;
      }

      return (result + gradeHash) * 31 + Integer.hashCode(this.connectType);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof TuitionRoomInfo) {
            TuitionRoomInfo info = (TuitionRoomInfo)other;
            // Primitives are compared with ==. Strings go through areEqual, which treats two nulls
            // as equal.
            if (Intrinsics.areEqual(this.roomId, info.roomId) && this.courseId == info.courseId && this.teacherId == info.teacherId && Intrinsics.areEqual(this.roomName, info.roomName) && this.roomType == info.roomType && this.adjustDuration == info.adjustDuration && Intrinsics.areEqual(this.subject, info.subject) && Intrinsics.areEqual(this.grade, info.grade) && this.connectType == info.connectType) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final TuitionRoomInfo fromEntry(@NotNull RoomEnterEntry entry) {
         Intrinsics.checkParameterIsNotNull(entry, "entry");
         Model_Tuition_Room$TuitionRoom tuitionRoom = entry.getTuitionRoom();
         PB_Ehs_StudyRoom$GetRoomTokenResp roomTokenResp = entry.getTokenResp();
         long adjustDuration = entry.getAdjustDuration();
         // Insertion-ordered map from code to label. If a code repeats in the response, the label
         // from its last occurrence wins.
         Map subjectMappingMap = (Map)(new LinkedHashMap());
         Iterable<PB_Ehs_StudyRoom$SubjectLabelMapping> subjectLabelMappings = roomTokenResp.subjectLabelMappings;
         // A null mapping list leaves the map empty, so every subject code renders as "".
         if (subjectLabelMappings != null) {
            for (PB_Ehs_StudyRoom$SubjectLabelMapping it : subjectLabelMappings) {
               String subjectLabel = it.subjectLabel;
               // A mapping with a null label throws here, so no partially filled object is
               // returned.
               Intrinsics.checkExpressionValueIsNotNull(subjectLabel, "it.subjectLabel");
               subjectMappingMap.put(it.subject, subjectLabel);
            }
         }

         Map gradeMappingMap = (Map)(new LinkedHashMap());
         Iterable<PB_Ehs_StudyRoom$GradeLabelMapping> gradeLabelMappings = roomTokenResp.gradeLabelMappings;
         if (gradeLabelMappings != null) {
            for (PB_Ehs_StudyRoom$GradeLabelMapping it : gradeLabelMappings) {
               String gradeLabel = it.gradeLabel;
               Intrinsics.checkExpressionValueIsNotNull(gradeLabel, "it.gradeLabel");
               gradeMappingMap.put(it.grade, gradeLabel);
            }
         }

         List<Integer> subjectList = roomTokenResp.subjectList;
         Intrinsics.checkExpressionValueIsNotNull(subjectList, "roomTokenResp.subjectList");
         // The separator is "," with no prefix or postfix. Limit -1 means no truncation, so "..."
         // never appears. Each code is passed through SubjectLabelMapper.
         String subjectStr = CollectionsKt.joinToString((Iterable)subjectList, (CharSequence)",", "", "", -1, "...", (Function1)(new SubjectLabelMapper(subjectMappingMap)));
         // Grade codes come from the lecture's course info, not from the top level of the token
         // response as subjects do. lecture and courseInfo are dereferenced without null checks.
         List<Integer> gradeList = roomTokenResp.lecture.courseInfo.gradeList;
         Intrinsics.checkExpressionValueIsNotNull(gradeList, "roomTokenResp.lecture.courseInfo.gradeList");
         String gradeStr = CollectionsKt.joinToString((Iterable)gradeList, (CharSequence)",", "", "", -1, "...", (Function1)(new GradeLabelMapper(gradeMappingMap)));
         String roomName = tuitionRoom.roomName;
         Intrinsics.checkExpressionValueIsNotNull(roomName, "tuitionRoom.roomName");
         // roomId and teacherId come from the tuition room, while courseId, roomType (taken from
         // courseType) and connectType come from the course info.
         return new TuitionRoomInfo(String.valueOf(tuitionRoom.roomId), roomTokenResp.lecture.courseInfo.courseId, tuitionRoom.teacher.userId, roomName, roomTokenResp.lecture.courseInfo.courseType, adjustDuration, subjectStr, gradeStr, roomTokenResp.lecture.courseInfo.connectType);
      }

      /**
       * This marker-taking overload simply delegates to the no-argument constructor. The static
       * Companion field uses it.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
