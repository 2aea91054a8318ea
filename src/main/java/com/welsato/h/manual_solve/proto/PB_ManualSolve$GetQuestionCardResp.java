/*
 * Response bean holding a single Model_Manual_Solve$QuestionCard, the base header, and the same
 * share style flag the list response carries, here at tag 2.
 */
package com.welsato.h.manual_solve.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_manual_solve.proto.Model_Manual_Solve$QuestionCard;

import java.io.Serializable;

@RpcKeep
public final class PB_ManualSolve$GetQuestionCardResp implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Stays null when the response carries no card.
     */
    @RpcFieldTag(id = 1)
    public Model_Manual_Solve$QuestionCard questionCard;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * 是否显示分享样式
     */
    @RpcFieldTag(id = 2)
    public boolean showShare;

}
