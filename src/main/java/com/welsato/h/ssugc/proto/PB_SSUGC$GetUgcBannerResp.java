/*
 * Response holding a REPEATED list of banner info models and the shared base response.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcBannerInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_SSUGC$GetUgcBannerResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Nothing here initializes the list, so it is null when unset rather than empty.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_SSUGC$UgcBannerInfo> bannerInfos;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
