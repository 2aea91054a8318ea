/*
 * Returns knowledge video cards with a hasMore flag and the base response. Unlike
 * ListChapterVideoResp and GetLearningFeedResp, it has no nextOffset field.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$GetChapterKnowledgeVideoListResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$KnowledgeVideoCard> cards;
    /**
     * Reads false when unset, since a boolean field defaults to false.
     */
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
