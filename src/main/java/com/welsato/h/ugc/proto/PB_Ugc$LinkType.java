/*
 * Lists link kinds with fixed numbers that both the RPC layer and Gson use. findByValue maps a
 * number to a constant, and getValue maps it back. The *_VALUE fields repeat each number as a
 * compile-time int, so they can serve as switch labels.
 */
package com.welsato.h.ugc.proto;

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
     * The numbers jump from 4 to 101, so values 5 through 100 have no constant.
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

    private PB_Ugc$LinkType(int value) {
        this.value = value;
    }

    /**
     * Any number without a constant, such as 5 or -1, returns null rather than UNRECOGNIZED.
     */
    public static PB_Ugc$LinkType findByValue(int value) {
        switch (value) {
            case 0:
                return LinkType_DEFAULT;
            case 1:
                return LinkType_ARTICLE;
            case 2:
                return LinkType_QUESTION;
            case 3:
                return LinkType_ANSWER;
            case 4:
                return LinkType_MOMENT;
            case 101:
                return LinkType_OUTER_LINK;
            default:
                return null;
        }
    }

    /**
     * Throws for UNRECOGNIZED so that its -1 is never passed on as a real link number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        return value;
    }
}
