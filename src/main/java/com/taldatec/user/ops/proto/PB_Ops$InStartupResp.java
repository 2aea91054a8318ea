/*
 * Startup reply that pairs optional popup information at tag 1 with a list of banner ads at tag 2,
 * plus BaseResp.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.model_ops.proto.Model_Ops$BannerAd;
import com.taldatec.user.model_popup.proto.Model_Popup$ClientPopupInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$InStartupResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ops$BannerAd> bannerAds;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * The popup field is null unless assigned, so code that shows a popup must check it first.
     */
    @RpcFieldTag(id = 1)
    public Model_Popup$ClientPopupInfo popupInfo;

    public PB_Ops$InStartupResp() {
    }
}
