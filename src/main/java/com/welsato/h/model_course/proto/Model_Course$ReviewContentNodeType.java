package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Gson writes each entry as its numeric string, for example ReviewContentNodeType_AUDIO as "3".
 * That string must match the constructor value.
 */
@RpcKeep
public enum Model_Course$ReviewContentNodeType {
    @SerializedName("0")
    ReviewContentNodeType_DEFAULT(0),
    @SerializedName("1")
    ReviewContentNodeType_TEXT(1), // 文本
    @SerializedName("2")
    ReviewContentNodeType_IMAGE(2), // 图片
    @SerializedName("3")
    ReviewContentNodeType_AUDIO(3), // 音频
    @SerializedName("4")
    ReviewContentNodeType_FILE(4), // 文件
    /**
     * This entry has no SerializedName, so Gson uses the name UNRECOGNIZED. findByValue never
     * returns this entry.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    /**
     * Compile-time copies of the constructor values, usable as switch labels. A new entry needs a
     * constant here and a case below.
     */
    public static final int ReviewContentNodeType_DEFAULT_VALUE = 0;
    public static final int ReviewContentNodeType_TEXT_VALUE = 1;
    public static final int ReviewContentNodeType_IMAGE_VALUE = 2;
    public static final int ReviewContentNodeType_AUDIO_VALUE = 3;
    public static final int ReviewContentNodeType_FILE_VALUE = 4;

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     */
    private Model_Course$ReviewContentNodeType(int value) {
        this.value = value;
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public final int getValue() {
        // Only UNRECOGNIZED throws. Its public value field still reads -1.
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
    public static Model_Course$ReviewContentNodeType findByValue(int value) {
        switch (value) {
            case 0:
                return ReviewContentNodeType_DEFAULT;
            case 1:
                return ReviewContentNodeType_TEXT;
            case 2:
                return ReviewContentNodeType_IMAGE;
            case 3:
                return ReviewContentNodeType_AUDIO;
            case 4:
                return ReviewContentNodeType_FILE;
            // Codes outside 0 to 4, including -1, map to null, so callers must handle null.
            default:
                return null;
        }
    }
}
