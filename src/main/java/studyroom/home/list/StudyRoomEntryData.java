/*
 * Serializable value holder for one study room entry. It carries teacher, lecture, course and room
 * ids, the room name, start and end times, booking and online counts, participant avatars, grades
 * and subjects. equals, hashCode and toString cover all eighteen fields, so two entries are equal
 * only when every field matches. Every field is final except isSubscribed, which callers can
 * change in place.
 */
package studyroom.home.list;

import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StudyRoomEntryData implements Serializable {
    /**
     * Part of equality, so the same room at two indices gives two unequal entries.
     */
    public final int index;
    /**
     * Kept apart from bookFull and isSubscribed, and equality checks each of them on its own.
     */
    @NotNull
    public final StudyRoomStatus status;
    public final long teacherId;
    @NotNull
    public final String teacherAvatar;
    @NotNull
    public final String teacherNickName;
    public final long lectureId;
    public final long courseId;
    public final long roomId;
    @NotNull
    public final String roomName;
    public final long startTime;
    public final long endTime;
    /**
     * The only mutable field. equals and hashCode both read it, so changing it while the entry is
     * in a HashSet or is a HashMap key leaves the entry under its old hash, where lookups miss it.
     */
    public boolean isSubscribed;
    public final boolean bookFull;
    /**
     * Plain counts; this class checks no relation between them.
     */
    public final int onlineStudentCount;
    public final int onlineLimit;
    /**
     * Lists are kept as passed in, so later changes to them also change this entry's equality and
     * hash.
     */
    @NotNull
    public final List<Model_Common$Image> onlineParticipantAvatars;
    @NotNull
    public final List<Integer> gradesList;
    @NotNull
    public final List<String> subjectsList;

    /**
     * Only some fields have getters; the others are read through the public fields.
     */
    public final long getCourseId() {
        return this.courseId;
    }

    @NotNull
    public final List<Integer> getGradesList() {
        return this.gradesList;
    }

    public final long getLectureId() {
        return this.lectureId;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    @NotNull
    public final String getRoomName() {
        return this.roomName;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @NotNull
    public final StudyRoomStatus getStatus() {
        return this.status;
    }

    @NotNull
    public final List<String> getSubjectsList() {
        return this.subjectsList;
    }

    @NotNull
    public final String getTeacherAvatar() {
        return this.teacherAvatar;
    }

    public final long getTeacherId() {
        return this.teacherId;
    }

    /**
     * Only reference parameters are null-checked, each failing with its own name. Numbers and
     * booleans are taken as given, including zero or negative ids.
     */
    public StudyRoomEntryData(int index, @NotNull StudyRoomStatus status, long teacherId, @NotNull String teacherAvatar, @NotNull String teacherNickName, long lectureId, long courseId, long roomId, @NotNull String roomName, long startTime, long endTime, boolean isSubscribed, boolean bookFull, int onlineStudentCount, int onlineLimit, @NotNull List<Model_Common$Image> onlineParticipantAvatars, @NotNull List<Integer> gradesList, @NotNull List<String> subjectsList) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(teacherAvatar, "teacherAvatar");
        Intrinsics.checkNotNullParameter(teacherNickName, "teacherNickName");
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        Intrinsics.checkNotNullParameter(onlineParticipantAvatars, "onlineParticipantAvatars");
        Intrinsics.checkNotNullParameter(gradesList, "gradesList");
        Intrinsics.checkNotNullParameter(subjectsList, "subjectsList");
        this.index = index;
        this.status = status;
        this.teacherId = teacherId;
        this.teacherAvatar = teacherAvatar;
        this.teacherNickName = teacherNickName;
        this.lectureId = lectureId;
        this.courseId = courseId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isSubscribed = isSubscribed;
        this.bookFull = bookFull;
        this.onlineStudentCount = onlineStudentCount;
        this.onlineLimit = onlineLimit;
        this.onlineParticipantAvatars = onlineParticipantAvatars;
        this.gradesList = gradesList;
        this.subjectsList = subjectsList;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean result = true;
        // The same instance gives true at once; null or another type gives false.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof StudyRoomEntryData)) {
            return false;
        } else {
            StudyRoomEntryData other = (StudyRoomEntryData)obj;
            // Fields are compared in declaration order and the first mismatch decides. Lists
            // compare element by element, in order.
            if (this.index != other.index) {
                result = false;
            } else if (!Intrinsics.areEqual(this.status, other.status)) {
                result = false;
            } else if (this.teacherId != other.teacherId) {
                result = false;
            } else if (!Intrinsics.areEqual(this.teacherAvatar, other.teacherAvatar)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.teacherNickName, other.teacherNickName)) {
                result = false;
            } else if (this.lectureId != other.lectureId) {
                result = false;
            } else if (this.courseId != other.courseId) {
                result = false;
            } else if (this.roomId != other.roomId) {
                result = false;
            } else if (!Intrinsics.areEqual(this.roomName, other.roomName)) {
                result = false;
            } else if (this.startTime != other.startTime) {
                result = false;
            } else if (this.endTime != other.endTime) {
                result = false;
            } else if (this.isSubscribed != other.isSubscribed) {
                result = false;
            } else if (this.bookFull != other.bookFull) {
                result = false;
            } else if (this.onlineStudentCount != other.onlineStudentCount) {
                result = false;
            } else if (this.onlineLimit != other.onlineLimit) {
                result = false;
            } else if (!Intrinsics.areEqual(this.onlineParticipantAvatars, other.onlineParticipantAvatars)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.gradesList, other.gradesList)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.subjectsList, other.subjectsList)) {
                result = false;
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        // Starts from index's hash and folds in each field as result * 31 + fieldHash, in the same
        // order as equals, with int overflow wrapping. Index 2 followed by a status hashing to 10
        // gives 2 * 31 + 10 = 72 before teacherId is added.
        int result = Integer.hashCode(this.index);
        result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
        // Long.hashCode xors the high and low 32 bits, so a teacherId of 5 hashes to 5.
        result = result * 31 + Long.hashCode(this.teacherId);
        result = result * 31 + (this.teacherAvatar != null ? this.teacherAvatar.hashCode() : 0);
        result = result * 31 + (this.teacherNickName != null ? this.teacherNickName.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.lectureId);
        result = result * 31 + Long.hashCode(this.courseId);
        result = result * 31 + Long.hashCode(this.roomId);
        result = result * 31 + (this.roomName != null ? this.roomName.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.startTime);
        result = result * 31 + Long.hashCode(this.endTime);
        // Booleans add 1 for true and 0 for false.
        result = result * 31 + (this.isSubscribed ? 1 : 0);
        result = result * 31 + (this.bookFull ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.onlineStudentCount);
        result = result * 31 + Integer.hashCode(this.onlineLimit);
        result = result * 31 + (this.onlineParticipantAvatars != null ? this.onlineParticipantAvatars.hashCode() : 0);
        result = result * 31 + (this.gradesList != null ? this.gradesList.hashCode() : 0);
        result = result * 31 + (this.subjectsList != null ? this.subjectsList.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field in declaration order; list fields print through their own toString.
        return "StudyRoomEntryData(index=" + this.index + ", status=" + this.status + ", teacherId=" + this.teacherId + ", teacherAvatar=" + this.teacherAvatar + ", teacherNickName=" + this.teacherNickName + ", lectureId=" + this.lectureId + ", courseId=" + this.courseId + ", roomId=" + this.roomId + ", roomName=" + this.roomName + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", isSubscribed=" + this.isSubscribed + ", bookfull=" + this.bookFull + ", onlineStudentCount=" + this.onlineStudentCount + ", onlineLimit=" + this.onlineLimit + ", onlineParticipantAvatars=" + this.onlineParticipantAvatars + ", gradesList=" + this.gradesList + ", subjectsList=" + this.subjectsList + ")";
    }
}
