/*
 * Reply with a single BannerAd for the answer rather than a list, plus the common BaseResp under
 * tag 255.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.model_ops.proto.Model_Ops$BannerAd;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$GetAnswerBannerResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * This is a reference field, so it stays null when nothing assigns it, and readers must check
     * it before use.
     */
    @RpcFieldTag(id = 1)
    public Model_Ops$BannerAd bannerAd;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Ops$GetAnswerBannerResp() {
    }
}
