/*
 * Field-by-field equality check for recommended tuition course messages, written as a static
 * helper that takes the compared message as its first argument.
 */
package app.studyroom.tuition;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TuitionCourseRecommended;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TuitionCourseEquality {
    /**
     * Returns false for null or for any other type. Otherwise it compares ten fields in order with
     * == and stops at the first mismatch; only these ten decide the result.
     */
    public static final boolean equalsExactly(@NotNull PB_Ehs_StudyRoom$TuitionCourseRecommended self, @Nullable Object other) {
        Intrinsics.checkNotNullParameter(self, "$this$equalsExactly");
        if (!(other instanceof PB_Ehs_StudyRoom$TuitionCourseRecommended)) {
            return false;
        }
        long studentId = self.studentId;
        PB_Ehs_StudyRoom$TuitionCourseRecommended recommended = (PB_Ehs_StudyRoom$TuitionCourseRecommended) other;
        return studentId == recommended.studentId && self.scheduleId == recommended.scheduleId && self.tuitionType == recommended.tuitionType && self.courseId == recommended.courseId && self.startDateMsec == recommended.startDateMsec && self.endDateMsec == recommended.endDateMsec && self.startTimeMsec == recommended.startTimeMsec && self.endTimeMsec == recommended.endTimeMsec && self.remainCount == recommended.remainCount && self.validityPeriod == recommended.validityPeriod;
    }
}
