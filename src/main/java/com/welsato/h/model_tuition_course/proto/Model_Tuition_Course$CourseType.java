package com.welsato.h.model_tuition_course.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Course type of the tuition course model. Its caller (CourseTypeLabels) names the theme course and
 * the live stream course; their numbers are the ones the home settings' tabs give the same kinds
 * ("好习惯" takes course type 5, "兴趣屋" 6; 1 to 4 are the homework kinds). 0 is the proto default.
 */
@RpcKeep
public enum Model_Tuition_Course$CourseType {
    @SerializedName("0")
    CourseType_UnKnown(0),
    @SerializedName("5")
    CourseType_ThemeCourse(5),
    @SerializedName("6")
    CourseType_LiveStreamCourse(6),
    /**
     * UNRECOGNIZED has no wire number. The -1 only marks it, and getValue throws for it.
     */
    UNRECOGNIZED(-1);

    public final int value;

    Model_Tuition_Course$CourseType(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
