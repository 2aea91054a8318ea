/*
 * Enum of content module kinds numbered 0 to 4, plus UNRECOGNIZED. getValue and findByValue
 * convert between constants and numbers, and Gson writes each numbered constant as its number in
 * string form, e.g. "3".
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Learning_In$ContentModuleType {
    @SerializedName("0")
    ContentModuleType_REVERSED(0),
    @SerializedName("1")
    ContentModuleType_BANNER(1),
    @SerializedName("2")
    ContentModuleType_CHAPTER_QUIZ(2),
    @SerializedName("3")
    ContentModuleType_CHAPTER_VIDEO(3),
    @SerializedName("4")
    ContentModuleType_DAILY_QUIZ(4),
    /**
     * Has no SerializedName, so Gson uses the name itself. getValue never returns its -1.
     */
    UNRECOGNIZED(-1);

    public static final int ContentModuleType_REVERSED_VALUE = 0;
    public static final int ContentModuleType_BANNER_VALUE = 1;
    public static final int ContentModuleType_CHAPTER_QUIZ_VALUE = 2;
    public static final int ContentModuleType_CHAPTER_VIDEO_VALUE = 3;
    public static final int ContentModuleType_DAILY_QUIZ_VALUE = 4;

    public final int value;

    private PB_Learning_In$ContentModuleType(int value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED, so callers holding that constant test for
     * it first.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Any number outside 0 to 4 gives null, not UNRECOGNIZED: findByValue(5) and findByValue(-1)
     * both return null.
     */
    public static PB_Learning_In$ContentModuleType findByValue(int value) {
        switch(value) {
            case 0:
                return ContentModuleType_REVERSED;
            case 1:
                return ContentModuleType_BANNER;
            case 2:
                return ContentModuleType_CHAPTER_QUIZ;
            case 3:
                return ContentModuleType_CHAPTER_VIDEO;
            case 4:
                return ContentModuleType_DAILY_QUIZ;
            default:
                return null;
        }
    }
}
