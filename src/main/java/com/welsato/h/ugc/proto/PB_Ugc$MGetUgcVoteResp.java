/*
 * Returns the base response status and a repeated list of vote info objects. The list is matched
 * by tag 1 and stays null unless decoding fills it.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ugc_vote.proto.Model_Ugc_Vote$VoteInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$MGetUgcVoteResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ugc_Vote$VoteInfo> voteList;
}
