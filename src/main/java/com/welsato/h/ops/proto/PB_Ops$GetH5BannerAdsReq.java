/*
 * Request holder choosing banners by an int bannerType at tag 1, with the shared base request;
 * PB_Ops$BannerType.findByValue maps that int and returns null outside 0 to 4.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$GetH5BannerAdsReq implements Serializable {
    @RpcFieldTag(id = 1)
    public int bannerType;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public static final long serialVersionUID = 0;
}
