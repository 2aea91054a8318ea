/*
 * Enum of video source types numbered 0 and 1, plus UNRECOGNIZED. getValue and findByValue convert
 * between constants and numbers, and Gson writes the two numbered constants as "0" and "1".
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Learning_In$VideoSourceType {
    @SerializedName("0")
    VideoSourceType_UNKNOWN(0),
    @SerializedName("1")
    VideoSourceType_CHAPTER_VIDEO(1),
    UNRECOGNIZED(-1);

    public static final int VideoSourceType_UNKNOWN_VALUE = 0;
    public static final int VideoSourceType_CHAPTER_VIDEO_VALUE = 1;

    public final int value;

    private PB_Learning_In$VideoSourceType(int value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED rather than returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Only 0 and 1 map to constants: findByValue(2) and findByValue(-1) both return null, never
     * UNRECOGNIZED.
     */
    public static PB_Learning_In$VideoSourceType findByValue(int value) {
        switch(value) {
            case 0:
                return VideoSourceType_UNKNOWN;
            case 1:
                return VideoSourceType_CHAPTER_VIDEO;
            default:
                return null;
        }
    }
}
