/*
 * Response carrying a presale info object and the base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/*
 * 预售信息获取
 */
@RpcKeep
public final class PB_Play_Biz$GetPreSaleInfoResp implements Serializable {
    /**
     * This is the same PreSaleInfo type that the payment template and presale status responses
     * return at tag 1.
     */
    public static final long serialVersionUID = 0L;
    /* 预售信息 */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$PreSaleInfo preSaleInfo;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
