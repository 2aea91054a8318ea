/*
 * Response returning a page of question cards, the latest question id, a has-more flag and the
 * shared base response.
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
public final class PB_SSUGC$QueryPublicQuestionResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_SSUGC$UgcQuestionCard> questionCards;

    /**
     * The long field at id 2 mirrors the latestQuestionId that QueryPublicQuestionRefreshReq sends
     * back in its own field 1.
     */
    @RpcFieldTag(id = 2)
    public long latestQuestionId;

    @RpcFieldTag(id = 3)
    public boolean hasMore;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
