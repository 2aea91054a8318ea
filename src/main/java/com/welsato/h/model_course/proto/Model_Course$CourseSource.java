package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Gson writes each entry as its numeric string, for example CourseSource_EV as "1".
 */
@RpcKeep
public enum Model_Course$CourseSource {
    @SerializedName("0")
    CourseSource_NOT_USED(0),
    @SerializedName("1")
    CourseSource_EV(1), // EV 课程
    /**
     * This entry has no SerializedName, so Gson uses the name UNRECOGNIZED. findByValue never
     * returns this entry.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    /**
     * Compile-time copies usable as switch labels. They must equal the constructor values.
     */
    public static final int CourseSource_NOT_USED_VALUE = 0;
    public static final int CourseSource_EV_VALUE = 1;

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     */
    private Model_Course$CourseSource(int value) {
        this.value = value;
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public final int getValue() {
        // Only UNRECOGNIZED throws. Its value field holds -1.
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
    public static Model_Course$CourseSource findByValue(int value) {
        switch (value) {
            case 0:
                return CourseSource_NOT_USED;
            case 1:
                return CourseSource_EV;
            // Any code other than 0 or 1 gives null.
            default:
                return null;
        }
    }
}
