/*
 * Turns an integer course type into a Chinese display label. Values 0 through 4 get the homework
 * label, and the protobuf theme-course and live-stream-course values get their own labels. Any
 * other value falls back to the homework label.
 */
package app.classroom.status;

import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$CourseType;

import org.jetbrains.annotations.NotNull;

public final class CourseTypeLabels {
    @NotNull
    public static final String getCourseTypeLabel(int courseType) {
        String worksType = "写作业";
        // The 0..4 range is tested first, so a protobuf value inside that range would get the
        // homework label.
        if (courseType >= 0 && courseType <= 4) {
            worksType = "写作业";
        } else if (courseType == Model_Tuition_Course$CourseType.CourseType_ThemeCourse.getValue()) {
            worksType = "好习惯";
        } else if (courseType == Model_Tuition_Course$CourseType.CourseType_LiveStreamCourse.getValue()) {
            worksType = "兴趣屋";
        }
        return worksType;
    }
}
