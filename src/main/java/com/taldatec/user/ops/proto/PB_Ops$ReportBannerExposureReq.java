/*
 * Exposure report that sends many banners in one call as a repeated list of
 * PB_Ops$ReportBannerExposureInfo, beside BaseReq.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$ReportBannerExposureReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Each element is a plain set of ids, and the class does no de-duplication, so a banner listed
     * twice is sent twice.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ops$ReportBannerExposureInfo> banners;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Ops$ReportBannerExposureReq() {
    }
}
