/*
 * Response with reward draw details: the caller's own uid and three text fields, name, mobile and
 * address, at tags 1 to 4, plus the base response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetRewardDrawInfoResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * A long that holds 0 on a fresh instance, while the strings below start as null.
     */
    @RpcFieldTag(id = 1)
    public long myselfUid;
    @RpcFieldTag(id = 2)
    public String name;
    @RpcFieldTag(id = 3)
    public String mobile;
    @RpcFieldTag(id = 4)
    public String address;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
