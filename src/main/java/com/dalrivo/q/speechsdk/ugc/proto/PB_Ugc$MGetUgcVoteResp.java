/*
 * Returns a list of VoteInfo models for a batch vote fetch, next to the base response header keyed
 * "BaseResp".
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_ugc_vote.proto.Model_Ugc_Vote$VoteInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$MGetUgcVoteResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Plain list with no key, so any pairing with the requested ids must come from the entries
     * themselves.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ugc_Vote$VoteInfo> voteList;
}
