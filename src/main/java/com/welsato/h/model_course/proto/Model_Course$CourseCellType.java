package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Gson writes each entry as its numeric string, for example CourseCellType_VIDEO_COURSE_TYPE as
 * "1".
 */
@RpcKeep
public enum Model_Course$CourseCellType {
    @SerializedName("0")
    CourseCellType_NOT_USED(0),
    @SerializedName("1")
    CourseCellType_VIDEO_COURSE_TYPE(1), // 视频课程类型
    /**
     * This entry has no SerializedName, so Gson uses the name UNRECOGNIZED. findByValue never
     * returns this entry.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    /**
     * Compile-time copies usable as switch labels. Keep them equal to the constructor values.
     */
    public static final int CourseCellType_NOT_USED_VALUE = 0;
    public static final int CourseCellType_VIDEO_COURSE_TYPE_VALUE = 1;

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     */
    private Model_Course$CourseCellType(int value) {
        this.value = value;
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public final int getValue() {
        // Only UNRECOGNIZED throws. Its value field is -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The value wire of the enum to be returned.
     *
     * @return The enum with the provided value wire, or null if no such value exists.
     */
    public static Model_Course$CourseCellType findByValue(int value) {
        switch (value) {
            case 0:
                return CourseCellType_NOT_USED;
            case 1:
                return CourseCellType_VIDEO_COURSE_TYPE;
            // Any code other than 0 or 1 gives null.
            default:
                return null;
        }
    }
}
