/*
 * Holds one solution record for transfer over RPC and through Gson; each public field is bound to
 * its wire slot by its RpcFieldTag id, so the ids, not the order of declaration, identify fields
 * and must stay fixed. Status and type values are kept as raw ints, and the record nests lists of
 * MODEL_QUESTION$AnswerExt and MODEL_QUESTION$StateHistory.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$Solution implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 10)
    public int enterCrowdType;

    /**
     * REPEATED marks a list field; Gson reads and writes it under the key AnswerExts, while every
     * other field here uses its Java name as its JSON key.
     */
    @RpcFieldTag(id = 20, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("AnswerExts")
    public List<MODEL_QUESTION$AnswerExt> answerExts;

    @RpcFieldTag(id = 12)
    public int solutionResultType;

    @RpcFieldTag(id = 99)
    public long createTime;

    @RpcFieldTag(id = 100)
    public long updateTime;

    @RpcFieldTag(id = 8)
    public long groupID;

    @RpcFieldTag(id = 5)
    public String questionText;

    @RpcFieldTag(id = 11)
    public long latestTeacherID;

    @RpcFieldTag(id = 3)
    public int solutionType;

    @RpcFieldTag(id = 4)
    public int solutionStatus;

    @RpcFieldTag(id = 2)
    public long questionID;

    @RpcFieldTag(id = 1)
    public long solutionID;

    @RpcFieldTag(id = 6)
    public long textVersion;

    @RpcFieldTag(id = 7)
    public long chatID;

    @RpcFieldTag(id = 21, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$StateHistory> stateHistories;
}
