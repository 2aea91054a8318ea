/*
 * Returns feed entries as ContentModule objects, each with a moduleType and optional nested
 * modules. It also carries hasMore, an int nextOffset and the base response.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$GetLearningFeedResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$ContentModule> learningModules;
    /**
     * hasMore and nextOffset are independent fields: nothing in this class ties one to the other.
     */
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    @RpcFieldTag(id = 3)
    public int nextOffset;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
