/*
 * Maps each user item kind to a fixed integer in both directions, in the same way as the item type
 * enum. The numbering differs from WechatUgcItemType, though: QUESTION is 2 here but 3 there, and
 * ANSWER is 3 here but 4 there, so numbers from one enum must not be passed to the other's
 * findByValue.
 */
package com.dalrivo.q.speechsdk.model_wechat_ugc.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Wechat_Ugc$WechatUgcUserItemType {
    @SerializedName("0")
    WechatUgcUserItemType_NOT_USED(0),
    @SerializedName("1")
    WechatUgcUserItemType_ARTICLE(1),
    @SerializedName("2")
    WechatUgcUserItemType_QUESTION(2),
    @SerializedName("3")
    WechatUgcUserItemType_ANSWER(3),
    @SerializedName("4")
    WechatUgcUserItemType_MOMENT(4),
    /**
     * Has no SerializedName, so Gson uses its name, and getValue rejects it.
     */
    UNRECOGNIZED(-1);

    public static final int WechatUgcUserItemType_ANSWER_VALUE = 3;
    public static final int WechatUgcUserItemType_ARTICLE_VALUE = 1;
    public static final int WechatUgcUserItemType_MOMENT_VALUE = 4;
    public static final int WechatUgcUserItemType_NOT_USED_VALUE = 0;
    public static final int WechatUgcUserItemType_QUESTION_VALUE = 2;
    public final int value;

    private Model_Wechat_Ugc$WechatUgcUserItemType(int value) {
        this.value = value;
    }

    /**
     * For example, 2 gives QUESTION and 4 gives MOMENT; any number outside 0 to 4 gives null
     * rather than UNRECOGNIZED.
     */
    public static Model_Wechat_Ugc$WechatUgcUserItemType findByValue(int value) {
        if (value == 0) {
            return WechatUgcUserItemType_NOT_USED;
        }
        if (value == 1) {
            return WechatUgcUserItemType_ARTICLE;
        }
        if (value == 2) {
            return WechatUgcUserItemType_QUESTION;
        }
        if (value == 3) {
            return WechatUgcUserItemType_ANSWER;
        }
        if (value != 4) {
            return null;
        }
        return WechatUgcUserItemType_MOMENT;
    }

    /**
     * Round trip holds for known constants, since findByValue(getValue()) returns the same
     * constant.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
