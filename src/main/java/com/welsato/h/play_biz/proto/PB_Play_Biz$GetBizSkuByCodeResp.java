/*
 * Response to the lookup by code, carrying one product variant object and the shared base
 * response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/*
 * 获取产品sku
 */
@RpcKeep
public final class PB_Play_Biz$GetBizSkuByCodeResp implements Serializable {
    /**
     * Left at zero, so Java serialization uses this constant instead of computing a version from
     * the class.
     */
    public static final long serialVersionUID = 0L;
    /* Sku */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$ProductVariant productVariant;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
