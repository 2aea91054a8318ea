/*
 * Request body for rating a question: the question, solution and answer ids, a score, a free
 * comment, the chosen options and a feedback action.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$RateQuestionReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long questionID;

    @RpcFieldTag(id = 2)
    public int score;

    @RpcFieldTag(id = 3)
    public String comment;

    /**
     * Options come in two forms: options holds boxed Integer codes at id 4, and optionList holds
     * strings at id 6.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> options;

    @RpcFieldTag(id = 5)
    public int feedbackAction;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<String> optionList;

    @RpcFieldTag(id = 7)
    public long solutionID;

    @RpcFieldTag(id = 8)
    public long answerID;

    /**
     * BaseReq sits at id 255, far above the body fields, under the JSON key "BaseReq"; the other
     * request classes here use the same id and key.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
