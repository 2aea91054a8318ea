/*
 * Mutable holder for a study room's detail, supervise status and teacher, with equality, hashing
 * and toString over those three fields in that order. The detail and the teacher may be null.
 */
package app.studyroom;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomUser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StudyRoomInfo {
    @Nullable
    public Model_Study_Room$StudyRoomDetail studyRoomDetail;
    public int superviseStatus;
    @Nullable
    public Model_Study_Room$StudyRoomUser teacher;

    public StudyRoomInfo(@Nullable Model_Study_Room$StudyRoomDetail studyRoomDetail, int superviseStatus, @Nullable Model_Study_Room$StudyRoomUser teacher) {
        this.studyRoomDetail = studyRoomDetail;
        this.superviseStatus = superviseStatus;
        this.teacher = teacher;
    }

    @Nullable
    public final Model_Study_Room$StudyRoomDetail getStudyRoomDetail() {
        return this.studyRoomDetail;
    }

    public final int getSuperviseStatus() {
        return this.superviseStatus;
    }

    @Nullable
    public final Model_Study_Room$StudyRoomUser getTeacher() {
        return this.teacher;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof StudyRoomInfo) {
                StudyRoomInfo info = (StudyRoomInfo) other;
                // Intrinsics.areEqual compares null-safely, so two instances whose details and
                // teachers are all null are equal when their statuses match.
                return Intrinsics.areEqual(this.studyRoomDetail, info.studyRoomDetail) && this.superviseStatus == info.superviseStatus && Intrinsics.areEqual(this.teacher, info.teacher);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Model_Study_Room$StudyRoomDetail detail = this.studyRoomDetail;
        int detailHash = detail != null ? detail.hashCode() : 0;
        int statusHash = Integer.hashCode(this.superviseStatus);
        Model_Study_Room$StudyRoomUser teacher = this.teacher;
        // A null detail or teacher hashes as 0; with both null and status 3 the hash is (0·31 +
        // 3)·31 + 0 = 93.
        return ((detailHash * 31) + statusHash) * 31 + (teacher != null ? teacher.hashCode() : 0);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // Prints each proto object through its own toString, and prints null for a missing one.
        return "StudyRoomInfo(studyRoomDetail=" + this.studyRoomDetail + ", superviseStatus=" + this.superviseStatus + ", teacher=" + this.teacher + ")";
    }
}
