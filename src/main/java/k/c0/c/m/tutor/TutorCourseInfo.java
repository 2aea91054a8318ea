/*
 * Mutable value for a tutor course: a status code, start and end times and an advance join time,
 * with equality, hashing and toString over all four fields. The three times have setters, and
 * status can be changed only through its public field. Because equals and hashCode read these
 * mutable fields, an instance should not be changed while it serves as a hash set element or map
 * key.
 */
package k.c0.c.m.tutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TutorCourseInfo {
    public int status;

    public long courseStartTime;

    public long courseEndTime;

    /**
     * Stored as given; no relation to the start or end time is enforced.
     */
    public long advancedJoinTime;

    public TutorCourseInfo(int status, long courseStartTime, long courseEndTime, long advancedJoinTime) {
        this.status = status;
        this.courseStartTime = courseStartTime;
        this.courseEndTime = courseEndTime;
        this.advancedJoinTime = advancedJoinTime;
    }

    public final void setAdvancedJoinTime(long advancedJoinTime) {
        this.advancedJoinTime = advancedJoinTime;
    }

    public final void setCourseEndTime(long courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public final void setCourseStartTime(long courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TutorCourseInfo) {
                TutorCourseInfo that = (TutorCourseInfo) other;
                // All four fields must match; nothing checks that the start time comes before the
                // end time.
                if (this.status == that.status && this.courseStartTime == that.courseStartTime && this.courseEndTime == that.courseEndTime && this.advancedJoinTime == that.advancedJoinTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31; status 1 with all times 0
        // gives ((1*31+0)*31+0)*31+0 = 29791.
        int result = Integer.hashCode(status);
        result = result * 31 + Long.hashCode(courseStartTime);
        result = result * 31 + Long.hashCode(courseEndTime);
        result = result * 31 + Long.hashCode(advancedJoinTime);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "TutorCourseInfo(status=" + this.status + ", courseStartTime=" + this.courseStartTime + ", courseEndTime=" + this.courseEndTime + ", advancedJoinTime=" + this.advancedJoinTime + ")";
    }
}
