package com.welsato.h.short_id.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Request of FollowApi.getUserInfoByCode: the short id a user typed on the friend search page and
 * whether the main parent's info is wanted too. The callers show no tags, so the fields are numbered
 * in declaration order.
 */
@RpcKeep
public final class PB_ShortId$GetUserInfoByCodeReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String code;

    @RpcFieldTag(id = 2)
    public boolean needMainParentInfo;
}
