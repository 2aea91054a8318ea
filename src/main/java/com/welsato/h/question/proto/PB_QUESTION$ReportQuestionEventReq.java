/*
 * Request reporting an event on a question: an int eventType, a PB_QUESTION$EventData payload, the
 * solution and answer ids, and BaseReq.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QUESTION$ReportQuestionEventReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long questionID;

    @RpcFieldTag(id = 2)
    public int eventType;

    @RpcFieldTag(id = 3)
    public PB_QUESTION$EventData eventData;

    /**
     * solutionID and answerID have the same names and long type as in PB_QUESTION$RateQuestionReq,
     * so their JSON keys match across the two requests.
     */
    @RpcFieldTag(id = 4)
    public long solutionID;

    @RpcFieldTag(id = 5)
    public long answerID;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
