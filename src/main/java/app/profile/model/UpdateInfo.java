/*
 * Value object that pairs a teacher position with a course id. Equality, hash code and the string
 * form all depend on exactly these two fields.
 */
package app.profile.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateInfo {
    public final int teacherPosition;
    public final long courseId;

    public final long getCourseId() {
        return this.courseId;
    }

    public final int getTeacherPosition() {
        return this.teacherPosition;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once; otherwise other must be an UpdateInfo with both
        // fields matching, so null gives false.
        if(this != other) {
            if(other instanceof UpdateInfo) {
                UpdateInfo info = (UpdateInfo)other;
                if(this.teacherPosition == info.teacherPosition && this.courseId == info.courseId) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For example, position 2 and course 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(teacherPosition) * 31 + Long.hashCode(courseId);
    }

    @Override
    @NotNull
    public String toString() {
        // Produces text such as UpdateInfo(teacherPosition=2, courseId=5).
        StringBuilder builder = (new StringBuilder()).append("UpdateInfo(teacherPosition=").append(this.teacherPosition).append(", courseId=");
        builder.append(this.courseId).append(")");
        return builder.toString();
    }

   public UpdateInfo(int teacherPosition, long courseId) {
      this.teacherPosition = teacherPosition;
      this.courseId = courseId;
   }
}
