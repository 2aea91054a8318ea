/*
 * Maps each item kind to a fixed integer in both directions. The constructor stores a constant's
 * number, findByValue turns a number back into a constant, and getValue reads the number out but
 * rejects UNRECOGNIZED. Gson writes and reads each known constant as its number in string form,
 * such as "3".
 */
package com.dalrivo.q.speechsdk.model_wechat_ugc.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Wechat_Ugc$WechatUgcItemType {
    @SerializedName("0")
    WechatUgcItemType_NOT_USED(0),
    @SerializedName("1")
    WechatUgcItemType_ARTICLE(1),
    @SerializedName("2")
    WechatUgcItemType_VIDEO_COURSE(2),
    @SerializedName("3")
    WechatUgcItemType_QUESTION(3),
    @SerializedName("4")
    WechatUgcItemType_ANSWER(4),
    /**
     * Holds -1 and has no SerializedName, so Gson writes it by its constant name; findByValue
     * never returns it.
     */
    UNRECOGNIZED(-1);

    public static final int WechatUgcItemType_ANSWER_VALUE = 4;
    public static final int WechatUgcItemType_ARTICLE_VALUE = 1;
    public static final int WechatUgcItemType_NOT_USED_VALUE = 0;
    public static final int WechatUgcItemType_QUESTION_VALUE = 3;
    public static final int WechatUgcItemType_VIDEO_COURSE_VALUE = 2;
    public final int value;

    private Model_Wechat_Ugc$WechatUgcItemType(int value) {
        this.value = value;
    }

    /**
     * Only 0 to 4 map to a constant: 4 gives ANSWER, while 5 or -1 give null, so callers must
     * check for null.
     */
    public static Model_Wechat_Ugc$WechatUgcItemType findByValue(int value) {
        if (value == 0) {
            return WechatUgcItemType_NOT_USED;
        }
        if (value == 1) {
            return WechatUgcItemType_ARTICLE;
        }
        if (value == 2) {
            return WechatUgcItemType_VIDEO_COURSE;
        }
        if (value == 3) {
            return WechatUgcItemType_QUESTION;
        }
        if (value != 4) {
            return null;
        }
        return WechatUgcItemType_ANSWER;
    }

    /**
     * Throws only for UNRECOGNIZED, although reading the public value field directly still yields
     * -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
