/*
 * Response returning a trade promo code record and the base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/*
 * 获取码获取
 */
@RpcKeep
public final class PB_Play_Biz$GetPromoCodeResp implements Serializable {
    /**
     * Zero serial version id; the promo record at tag 1 is null until it is set.
     */
    public static final long serialVersionUID = 0L;
    /* 获取码 */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$TradePromoCode promoCode;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
