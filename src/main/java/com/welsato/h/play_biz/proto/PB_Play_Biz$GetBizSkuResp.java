/*
 * Response holding a single Sku object, a different type from the product variant the lookup by
 * code returns, plus the base response.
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
public final class PB_Play_Biz$GetBizSkuResp implements Serializable {
    /**
     * Zero serial version id, as in every message class here.
     */
    public static final long serialVersionUID = 0L;
    /* Sku */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$Sku sku;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
