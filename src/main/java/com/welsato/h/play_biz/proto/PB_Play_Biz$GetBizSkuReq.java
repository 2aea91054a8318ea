/*
 * Request for a SKU that offers two keys, a numeric id in tag 1 and a string code in tag 2, plus
 * the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 获取产品sku
 */
@RpcKeep
public final class PB_Play_Biz$GetBizSkuReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* sku id */
    @RpcFieldTag(id = 1)
    public long skuId;
    /* sku code */
    @RpcFieldTag(id = 2)
    public String skuCode;
    /**
     * The class holds both keys without any check; on a new object skuId is 0 and skuCode is null.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
