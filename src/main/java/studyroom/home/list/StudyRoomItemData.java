/*
 * Mutable row record for a study room list. It holds a StudyRoomItemType tag, optional payloads (a
 * placeholder, an entry's data and a recommended tuition course) and a flag for tuition course
 * time. No constructor sets the fields, so a new instance keeps them null or false until callers
 * assign them.
 */
package studyroom.home.list;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TuitionCourseRecommended;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StudyRoomItemData {
    /**
     * null until assigned; equals and hashCode both accept that.
     */
    @NotNull
    public StudyRoomItemType type;
    /**
     * Every field is public and mutable and feeds hashCode, so an instance must not change while
     * it is a key in a hash-based collection.
     */
    public boolean isTuitionCourseTime;
    @Nullable
    public StudyRoomPlaceholder studyRoomInfo;
    @Nullable
    public StudyRoomEntryData studyRoomEntryData;
    @Nullable
    public PB_Ehs_StudyRoom$TuitionCourseRecommended tuitionCourse;

    @Nullable
    public final PB_Ehs_StudyRoom$TuitionCourseRecommended getTuitionCourse() {
        return this.tuitionCourse;
    }

    @NotNull
    public final StudyRoomItemType getType() {
        return this.type;
    }

    public final boolean isTuitionCourseTime() {
        return this.isTuitionCourseTime;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares all five fields in order, each payload with its own equals; two nulls match.
        boolean result = true;
        if (this == obj) {
            return result;
        } else if (!(obj instanceof StudyRoomItemData)) {
            return false;
        } else {
            StudyRoomItemData other = (StudyRoomItemData)obj;
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            } else if (this.isTuitionCourseTime != other.isTuitionCourseTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.studyRoomInfo, other.studyRoomInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.studyRoomEntryData, other.studyRoomEntryData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tuitionCourse, other.tuitionCourse)) {
                return false;
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        // Folds as 31 * result + field hash. With only type set, the result is type's hash times
        // 31 to the fourth power.
        int result = this.type != null ? this.type.hashCode() : 0;
        result = result * 31 + (this.isTuitionCourseTime ? 1 : 0);
        result = result * 31 + (this.studyRoomInfo != null ? this.studyRoomInfo.hashCode() : 0);
        result = result * 31 + (this.studyRoomEntryData != null ? this.studyRoomEntryData.hashCode() : 0);
        result = result * 31 + (this.tuitionCourse != null ? this.tuitionCourse.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "StudyRoomItemData(type=" + this.type + ", isTuitionCourseTime=" + this.isTuitionCourseTime + ", studyRoomInfo=" + this.studyRoomInfo + ", studyRoomEntryData=" + this.studyRoomEntryData + ", tuitionCourse=" + this.tuitionCourse + ")";
    }
}
