/*
 * Response holder combining one Model_Popup$ClientPopupInfo at tag 1 and a REPEATED list of
 * Model_Ops$BannerAd at tag 2 with the shared base response; PB_Ops$SnapTutorStartupResp declares
 * the same three fields with the same tags.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;
import com.welsato.h.model_popup.proto.Model_Popup$ClientPopupInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$InStartupResp implements Serializable {
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ops$BannerAd> bannerAds;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public Model_Popup$ClientPopupInfo popupInfo;

    public static final long serialVersionUID = 0;
}
