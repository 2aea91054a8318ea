/*
 * Maps the numeric join-group outcomes to named constants, both for JSON through Gson's string
 * names "0" to "4" and for code through findByValue and getValue.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 参团结果
 */
@RpcKeep
public enum PB_Activity_S$JoinGroupResultCode {
    @SerializedName("0")
    JoinSuccess(0),
    // 助力码无效
    @SerializedName("1")
    ShareKeyNotExist(1),
    // 非新用户
    @SerializedName("2")
    NotNewUser(2),
    // 已经在车上了
    @SerializedName("3")
    AlreadyInGroup(3),
    // 活动已结束
    @SerializedName("4")
    ActivityEnd(4),
    /**
     * Has no serialized name, so Gson reads and writes it by its constant name.
     */
    UNRECOGNIZED(-1);

    public static final int ActivityEnd_VALUE = 4;
    public static final int AlreadyInGroup_VALUE = 3;
    public static final int JoinSuccess_VALUE = 0;
    public static final int NotNewUser_VALUE = 2;
    public static final int ShareKeyNotExist_VALUE = 1;
    public final int value;

    private PB_Activity_S$JoinGroupResultCode(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose number matches, so findByValue(3) gives AlreadyInGroup; any other
     * number, including -1, gives null rather than UNRECOGNIZED, so callers must check for null.
     */
    public static PB_Activity_S$JoinGroupResultCode findByValue(int value) {
        switch(value) {
        case 0:
            return JoinSuccess;
        case 1:
            return ShareKeyNotExist;
        case 2:
            return NotNewUser;
        case 3:
            return AlreadyInGroup;
        case 4:
            return ActivityEnd;
        default:
            return null;
        }
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
