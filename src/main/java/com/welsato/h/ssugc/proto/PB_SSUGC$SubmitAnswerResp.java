/*
 * Response returning the new answer's id, a reward point amount, the next question card and the
 * shared base response.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$SubmitAnswerResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long answerId;

    @RpcFieldTag(id = 2)
    public long rewardPoint;

    /**
     * This is a model object and may be null, unlike the two long fields, which default to zero.
     */
    @RpcFieldTag(id = 3)
    public Model_SSUGC$UgcQuestionCard nextQuestion;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
