package com.welsato.h.short_id.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;
import java.util.List;
import java.io.Serializable;

/**
 * Answer of FollowApi.getUserInfoByCode: the users the short id names, as follow-list rows (the
 * friend search page shows them with their follow direction). The callers show no tags, so the list
 * is numbered 1; the common response part sits at 255 as in the other messages.
 */
@RpcKeep
public final class PB_ShortId$GetUserInfoByCodeResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Follow$FollowUser> userInfos;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
