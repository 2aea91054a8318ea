/*
 * Response holder with a single Model_Ops$BannerAd object, not a list, at tag 1, plus the shared
 * base response at tag 255; as a reference field it stays null until set.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$GetAnswerBannerResp implements Serializable {
    @RpcFieldTag(id = 1)
    public Model_Ops$BannerAd bannerAd;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public static final long serialVersionUID = 0;
}
