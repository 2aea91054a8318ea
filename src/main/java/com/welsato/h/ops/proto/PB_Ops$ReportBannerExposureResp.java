/*
 * Response holder with only the shared base response, tagged 255 and named "BaseResp" in Gson
 * JSON; it adds no fields of its own.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$ReportBannerExposureResp implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public static final long serialVersionUID = 0;
}
