/*
 * Request holder batching many PB_Ops$ReportBannerExposureInfo entries in one REPEATED list at tag
 * 1, beside the shared base request at tag 255, so several banners are reported in one request.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$ReportBannerExposureReq implements Serializable {
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ops$ReportBannerExposureInfo> banners;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public static final long serialVersionUID = 0;
}
