/*
 * Response to the award records call, returning a repeated list of reward records, the base
 * response and a user id.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$ListAwardsResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Each element is a reward record type from this same package, and tag 1 is repeated.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Activity_S$RewardRecord> awards;
    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
        id = 2
    )
    public long myselfUid;

}
