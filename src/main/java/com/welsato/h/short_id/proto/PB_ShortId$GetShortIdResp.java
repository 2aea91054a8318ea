package com.welsato.h.short_id.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * The answer of the short-id call (FollowApi.getShortId): the user's short id as text, the field
 * the profile page (UserInfoViewModel) reads, and the common response part. The callers show no
 * tag for shortId, so it takes the first; the common part sits at 255 as in the other messages.
 */
@RpcKeep
public final class PB_ShortId$GetShortIdResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String shortId;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
