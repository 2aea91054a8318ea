/*
 * Response bean for a question card page: the total count, the cards in this page, the base header
 * and a share style flag.
 */
package com.welsato.h.manual_solve.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_manual_solve.proto.Model_Manual_Solve$QuestionCard;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_ManualSolve$GetQuestionCardListResp implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int total;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Manual_Solve$QuestionCard> questionCards;
    /**
     * The base header stays at tag 255, while showShare takes the next body tag, 3.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * 是否显示分享样式
     */
    @RpcFieldTag(id = 3)
    public boolean showShare;

}
