/*
 * Response that returns one question card as the next question, plus the shared base response.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$AnswerNextQuestionResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Tag id 255 with the Gson key "BaseResp" is the same pairing every response type in this
     * package uses for its base block.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public Model_SSUGC$UgcQuestionCard nextQuestion;
}
