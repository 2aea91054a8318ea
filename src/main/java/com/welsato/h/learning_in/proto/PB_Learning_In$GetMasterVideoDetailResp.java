/*
 * Returns knowledge video cards with hasMore, as GetChapterKnowledgeVideoListResp does. It adds a
 * knowledge quiz module at tag 3 and the base response.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$GetMasterVideoDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$KnowledgeVideoCard> cards;
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    /**
     * Defaults to null and is independent of the cards list, so the cards can be present while
     * this is absent.
     */
    @RpcFieldTag(id = 3)
    public PB_Learning_In$KnowledgeQuizModule quiz;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
