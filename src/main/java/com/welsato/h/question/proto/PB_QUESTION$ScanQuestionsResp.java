/*
 * Page of questions with a hasMore flag, a newCursor and the common BaseResp.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_question.proto.MODEL_QUESTION$Question;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$ScanQuestionsResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean hasMore;

    /**
     * newCursor is a long like ScanQuestionsReq.cursor, so its value fits the next request's
     * cursor unchanged.
     */
    @RpcFieldTag(id = 2)
    public long newCursor;

    /**
     * Elements are MODEL_QUESTION$Question from the model package, not PB_QUESTION$Question from
     * this one.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$Question> questions;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
