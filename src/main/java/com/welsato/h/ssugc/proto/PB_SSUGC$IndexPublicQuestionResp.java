/*
 * Response returning a page of question cards, the latest question id, a has-more flag, a
 * pass-through string and the shared base response.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_SSUGC$IndexPublicQuestionResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_SSUGC$UgcQuestionCard> questionCards;

    @RpcFieldTag(id = 2)
    public long latestQuestionId;

    @RpcFieldTag(id = 3)
    public boolean hasMore;

    /**
     * The pass-through is field id 4 here but id 10 in IndexPublicQuestionReq. Ids are numbered
     * per class and need not match between request and response.
     */
    @RpcFieldTag(id = 4)
    public String passThrough;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
