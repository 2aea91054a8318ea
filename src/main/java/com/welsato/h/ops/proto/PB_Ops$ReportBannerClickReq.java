/*
 * Request holder identifying one banner click by long bannerId, imageId and materialId at tags 1
 * to 3, plus a string materialIdStr at tag 4, beside the shared base request.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$ReportBannerClickReq implements Serializable {
    @RpcFieldTag(id = 1)
    public long bannerId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 2)
    public long imageId;
    @RpcFieldTag(id = 3)
    public long materialId;
    /**
     * Only this click request has the string field; PB_Ops$ReportBannerExposureInfo carries just
     * the three long ids.
     */
    @RpcFieldTag(id = 4)
    public String materialIdStr;

    public static final long serialVersionUID = 0;
}
