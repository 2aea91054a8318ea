/*
 * Response that describes the user behind a share id: a numeric userId, userName, avatar and a
 * shareExtra string, plus the base response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetShareUserInfoByShareIdResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * userId is 0 and the three strings are null on a fresh instance, so callers must cope with
     * absent values.
     */
    @RpcFieldTag(id = 1)
    public long userId;
    @RpcFieldTag(id = 2)
    public String userName;
    @RpcFieldTag(id = 3)
    public String avatar;
    @RpcFieldTag(id = 4)
    public String shareExtra;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
