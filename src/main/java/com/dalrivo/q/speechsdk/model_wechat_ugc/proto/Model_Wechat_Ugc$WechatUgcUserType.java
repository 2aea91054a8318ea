/*
 * Maps each user category to a fixed integer: the constructor stores the number, findByValue looks
 * it up, and getValue returns it. Gson writes each known constant as its digit string, "0" through
 * "4".
 */
package com.dalrivo.q.speechsdk.model_wechat_ugc.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Wechat_Ugc$WechatUgcUserType {
    @SerializedName("0")
    WechatUgcUserType_DEFAULT(0),
    @SerializedName("1")
    WechatUgcUserType_BIND_LAMP(1),
    @SerializedName("2")
    WechatUgcUserType_NOT_BIND_LAMP(2),
    @SerializedName("3")
    WechatUgcUserType_BIND_LAMP_NEW_USER(3),
    @SerializedName("4")
    WechatUgcUserType_AI_COURSE_USER(4),
    /**
     * Has no SerializedName, so Gson uses its name; its -1 cannot be looked up by number.
     */
    UNRECOGNIZED(-1);

    public static final int WechatUgcUserType_AI_COURSE_USER_VALUE = 4;
    public static final int WechatUgcUserType_BIND_LAMP_NEW_USER_VALUE = 3;
    public static final int WechatUgcUserType_BIND_LAMP_VALUE = 1;
    public static final int WechatUgcUserType_DEFAULT_VALUE = 0;
    public static final int WechatUgcUserType_NOT_BIND_LAMP_VALUE = 2;
    public final int value;

    private Model_Wechat_Ugc$WechatUgcUserType(int value) {
        this.value = value;
    }

    /**
     * Checks the numbers 0 to 3 in turn, then returns AI_COURSE_USER only for 4. Any other number,
     * such as 7, returns null, so callers must handle the null.
     */
    public static Model_Wechat_Ugc$WechatUgcUserType findByValue(int value) {
        if (value == 0) {
            return WechatUgcUserType_DEFAULT;
        }
        if (value == 1) {
            return WechatUgcUserType_BIND_LAMP;
        }
        if (value == 2) {
            return WechatUgcUserType_NOT_BIND_LAMP;
        }
        if (value == 3) {
            return WechatUgcUserType_BIND_LAMP_NEW_USER;
        }
        if (value != 4) {
            return null;
        }
        return WechatUgcUserType_AI_COURSE_USER;
    }

    /**
     * Guards the -1 marker: asking UNRECOGNIZED for its number throws IllegalArgumentException
     * instead of returning -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
