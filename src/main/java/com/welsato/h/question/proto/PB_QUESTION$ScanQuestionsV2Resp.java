/*
 * Page of question results with hasMore and newCursor, split into PB_QUESTION$QuestionLite entries
 * and PB_QUESTION$QuestionSolutionLite entries, plus BaseResp.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$ScanQuestionsV2Resp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean hasMore;

    @RpcFieldTag(id = 2)
    public long newCursor;

    /**
     * Unlike PB_QUESTION$ScanQuestionsResp, the elements here are this package's lite records, not
     * MODEL_QUESTION$Question.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QUESTION$QuestionLite> questions;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QUESTION$QuestionSolutionLite> questionSolutions;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
