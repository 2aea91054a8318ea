/*
 * Live-banner reply with a list of banner ads plus two strings, topTitle and wechatLink, at tags 2
 * and 3, beside BaseResp.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.model_ops.proto.Model_Ops$BannerAd;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$GetLiveBannerResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ops$BannerAd> bannerAds;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Both strings default to null and have no SerializedName, so their JSON keys are the field
     * names.
     */
    @RpcFieldTag(id = 2)
    public String topTitle;
    @RpcFieldTag(id = 3)
    public String wechatLink;

    public PB_Ops$GetLiveBannerResp() {
    }
}
