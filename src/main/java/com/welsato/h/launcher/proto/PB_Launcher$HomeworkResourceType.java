/*
 * Maps homework resource kinds to the wire integers 0 to 4; each constant also has a Gson name of
 * the same digit, so JSON holds "0" to "4". UNRECOGNIZED (-1) marks a number outside that set,
 * findByValue turns an int back into a constant, and getValue turns a constant into its int.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 作业资源
 */
@RpcKeep
public enum PB_Launcher$HomeworkResourceType {
    /**
     * 不使用
     */
    @SerializedName("0")
    HOMEWORK_RESOURCE_TYPE_NOT_USED(0),
    /**
     * 视频
     */
    @SerializedName("1")
    HOMEWORK_RESOURCE_TYPE_VIDEO(1),
    /**
     * 音频
     */
    @SerializedName("2")
    HOMEWORK_RESOURCE_TYPE_AUDIO(2),
    /**
     * 课件
     */
    @SerializedName("3")
    HOMEWORK_RESOURCE_TYPE_CONTENT(3),
    /**
     * H5
     */
    @SerializedName("4")
    HOMEWORK_RESOURCE_TYPE_H5(4),
    /**
     * Has no SerializedName, so Gson falls back to the constant's own name for it.
     */
    UNRECOGNIZED(-1);

    /**
     * Compile-time copies of each constant's number, usable as switch case labels.
     */
    public static final int HOMEWORK_RESOURCE_TYPE_NOT_USED_VALUE = 0;
    public static final int HOMEWORK_RESOURCE_TYPE_VIDEO_VALUE = 1;
    public static final int HOMEWORK_RESOURCE_TYPE_AUDIO_VALUE = 2;
    public static final int HOMEWORK_RESOURCE_TYPE_CONTENT_VALUE = 3;
    public static final int HOMEWORK_RESOURCE_TYPE_H5_VALUE = 4;
    public final int value;

    PB_Launcher$HomeworkResourceType(int value) {
        this.value = value;
    }

    /**
     * Gives null for any number other than 0 to 4, including -1, so callers must check for null
     * before use.
     */
    public static PB_Launcher$HomeworkResourceType findByValue(int value) {
        switch(value) {
            case 0:
                return HOMEWORK_RESOURCE_TYPE_NOT_USED;
            case 1:
                return HOMEWORK_RESOURCE_TYPE_VIDEO;
            case 2:
                return HOMEWORK_RESOURCE_TYPE_AUDIO;
            case 3:
                return HOMEWORK_RESOURCE_TYPE_CONTENT;
            case 4:
                return HOMEWORK_RESOURCE_TYPE_H5;
            default:
                return null;
        }
    }

    /**
     * Throws for UNRECOGNIZED, so -1 is never returned.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return value;
        }
    }
}
