/*
 * Enum of quiz business types numbered 0, 10001 and 10002, plus UNRECOGNIZED. getValue and
 * findByValue convert between constants and numbers.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Learning_In$QuizCommBizType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("10001")
    MasterKnowledgeQuiz(10001),
    @SerializedName("10002")
    SearchKnowledgeQuiz(10002),
    /**
     * Has no SerializedName, so Gson writes it by name, and getValue rejects it.
     */
    UNRECOGNIZED(-1);

    public static final int Unknown_VALUE = 0;
    public static final int MasterKnowledgeQuiz_VALUE = 10001;
    public static final int SearchKnowledgeQuiz_VALUE = 10002;

    public final int value;

    private PB_Learning_In$QuizCommBizType(int value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * findByValue(10001) gives MasterKnowledgeQuiz, but findByValue(10003) and findByValue(-1)
     * give null. Unknown (0) is a real constant, distinct from that null.
     */
    public static PB_Learning_In$QuizCommBizType findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 10001:
                return MasterKnowledgeQuiz;
            case 10002:
                return SearchKnowledgeQuiz;
            default:
                return null;
        }
    }
}
