/*
 * Response holder with a REPEATED list of Model_Ops$BannerAd at tag 1 and the shared base response
 * at tag 255, the same fields as PB_Ops$GetCourseBannerResp and PB_Ops$GetWordBannerAdsResp.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$GetH5BannerAdsResp implements Serializable {
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ops$BannerAd> bannerAds;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public static final long serialVersionUID = 0;
}
