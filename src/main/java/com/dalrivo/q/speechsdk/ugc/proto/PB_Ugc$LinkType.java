/*
 * Names the kinds of link target with the integer codes 0 to 4 and 101. Gson reads and writes each
 * one as its code in string form, such as "101" for LinkType_OUTER_LINK. findByValue maps a code
 * to a constant and getValue maps it back, and UNRECOGNIZED falls outside both.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Ugc$LinkType {
    @SerializedName("0")
    LinkType_DEFAULT(0),
    @SerializedName("1")
    LinkType_ARTICLE(1),
    @SerializedName("2")
    LinkType_QUESTION(2),
    @SerializedName("3")
    LinkType_ANSWER(3),
    @SerializedName("4")
    LinkType_MOMENT(4),
    /**
     * The codes jump from 4 to 101, so 5 through 100 have no constant.
     */
    @SerializedName("101")
    LinkType_OUTER_LINK(101),
    UNRECOGNIZED(-1);

    public static final int LinkType_ANSWER_VALUE = 3;
    public static final int LinkType_ARTICLE_VALUE = 1;
    public static final int LinkType_DEFAULT_VALUE = 0;
    public static final int LinkType_MOMENT_VALUE = 4;
    public static final int LinkType_OUTER_LINK_VALUE = 101;
    public static final int LinkType_QUESTION_VALUE = 2;
    public final int value;

    private PB_Ugc$LinkType(int value2) {
        this.value = value2;
    }

    /**
     * Checks the codes in turn and returns null for anything unmatched, such as 5 or -1, so it
     * never returns UNRECOGNIZED.
     */
    public static PB_Ugc$LinkType findByValue(int value2) {
        if (value2 == 0) {
            return LinkType_DEFAULT;
        }
        if (value2 == 1) {
            return LinkType_ARTICLE;
        }
        if (value2 == 2) {
            return LinkType_QUESTION;
        }
        if (value2 == 3) {
            return LinkType_ANSWER;
        }
        if (value2 == 4) {
            return LinkType_MOMENT;
        }
        if (value2 != 101) {
            return null;
        }
        return LinkType_OUTER_LINK;
    }

    /**
     * Throws IllegalArgumentException on UNRECOGNIZED, so its -1 is never returned.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
