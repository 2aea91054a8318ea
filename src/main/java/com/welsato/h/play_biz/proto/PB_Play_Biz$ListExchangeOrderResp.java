/*
 * Response listing a page of exchange orders with a total count and the base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/*
 * 兑换码兑换订单列表
 */
@RpcKeep
public final class PB_Play_Biz$ListExchangeOrderResp implements Serializable {
    /**
     * Named totalCount here, while the business order list response calls its count total; both
     * are long values at tag 2.
     */
    public static final long serialVersionUID = 0L;
    /* 订单列表 */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Play_Biz$ExchangeOrder> exchangeOrders;
    /* 总数 */
    @RpcFieldTag(id = 2)
    public long totalCount;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
