/*
 * H5 banner request that selects banners by an integer bannerType code, beside BaseReq.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$GetH5BannerAdsReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * The code is kept as a raw int, so any value passes; PB_Ops$BannerType.findByValue returns
     * null for codes it does not know.
     */
    @RpcFieldTag(id = 1)
    public int bannerType;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Ops$GetH5BannerAdsReq() {
    }
}
