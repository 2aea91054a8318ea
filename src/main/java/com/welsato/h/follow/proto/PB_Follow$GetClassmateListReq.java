package com.welsato.h.follow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request of the classmate list (FollowApi.getClassmateList): whose classmates, from which cursor,
 * how many; the fields its caller sets (ClassmateRepository). The callers show no tags, so they are
 * numbered in declaration order; the common request part sits at 255 as in the other messages.
 */
@RpcKeep
public final class PB_Follow$GetClassmateListReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long userId;

    @RpcFieldTag(id = 2)
    public String cursor;

    @RpcFieldTag(id = 3)
    public int limit;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
