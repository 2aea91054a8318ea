/*
 * Request that looks up a product SKU by a string code, sent with the shared base request.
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
public final class PB_Play_Biz$GetBizSkuByCodeReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* 商品Code */
    @RpcFieldTag(id = 1)
    public String code;
    /**
     * Tag 255 and the JSON name BaseReq hold the common request envelope, so the body uses only
     * tag 1.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
