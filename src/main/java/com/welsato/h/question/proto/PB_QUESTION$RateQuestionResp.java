/*
 * Response to a rating request, carrying the common BaseResp and an int rateSeq.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QUESTION$RateQuestionResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Declared first but tagged 255, so declaration order does not follow id order; rateSeq is id
     * 1.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public int rateSeq;
}
