/*
 * Holds a study room's live state for code running on different threads. Every field is volatile,
 * so each single read or write is seen by other threads, but nothing makes a group of reads or
 * writes atomic. Before any setter runs, userId and deadline start at -1, ready at false, and
 * every other field at 0, false or null. Each getter and setter touches exactly one field.
 */
package app.studyroom;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;

import org.jetbrains.annotations.Nullable;

public final class StudyRoomState {
    public volatile long updateTime;
    public volatile boolean ready = false;
    public volatile int roomStatus;
    public volatile long userId = -1;
    public volatile int seatCount;
    public volatile int slotCount;
    public volatile long deadline = -1;
    @Nullable
    public volatile Model_Study_Room$StudyRoomDetail detail;

    /**
     * The tutoring details a join or the student info leaves here: the class, the tutor type and
     * whether supervision is on. The study room id is the one kept in userId (OnlineClassManager
     * reads it there), so getStudyRoomId and setStudyRoomId share that field.
     */
    public volatile long classId;
    public volatile int tutorType;
    public volatile boolean superviseEnabled;

    /**
     * Reads the same field as getUserId, so a write through either setUserId or setStudyRoomId
     * changes what both getters return.
     */
    public final long getStudyRoomId() {
        return this.userId;
    }

    public final void setStudyRoomId(long studyRoomId) {
        this.userId = studyRoomId;
    }

    public final long getClassId() {
        return this.classId;
    }

    public final void setClassId(long classId) {
        this.classId = classId;
    }

    public final int getTutorType() {
        return this.tutorType;
    }

    public final void setTutorType(int tutorType) {
        this.tutorType = tutorType;
    }

    /**
     * While a raised hand waits for a teacher (MatchTeacherViewModel sets it), and the subject the
     * hand was raised for.
     */
    public volatile boolean matching;
    public volatile int subjectId;

    public final boolean isMatching() {
        return this.matching;
    }

    public final void setMatching(boolean matching) {
        this.matching = matching;
    }

    public final int getSubjectId() {
        return this.subjectId;
    }

    public final void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public final boolean getSuperviseEnabled() {
        return this.superviseEnabled;
    }

    public final void setSuperviseEnabled(boolean superviseEnabled) {
        this.superviseEnabled = superviseEnabled;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Seat count and slot count are read separately, so a reader can see one value from an earlier
     * update and the other from a later one.
     */
    public final int getSeatCount() {
        return this.seatCount;
    }

    public final int getRoomStatus() {
        return this.roomStatus;
    }

    @Nullable
    public final Model_Study_Room$StudyRoomDetail getDetail() {
        return this.detail;
    }

    public final long getUserId() {
        return this.userId;
    }

    /**
     * Returns -1 until setDeadline stores a value.
     */
    public final long getDeadline() {
        return this.deadline;
    }

    public final int getSlotCount() {
        return this.slotCount;
    }

    public final void setUpdateTime(long v) {
        this.updateTime = v;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public final void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public final void onReadyChanged(boolean ready) {
    }

    public final void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    /**
     * Stores the reference it is given; passing null clears the detail.
     */
    public final void setDetail(@Nullable Model_Study_Room$StudyRoomDetail detail) {
        this.detail = detail;
    }
}
