/*
 * Response for one order, giving the order record, a pay countdown in milliseconds, a list of
 * fulfilment details and the base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/*
 * 获取订单信息
 */
@RpcKeep
public final class PB_Play_Biz$GetOrderResp implements Serializable {
    /**
     * payCountDownMs is an int, so its largest value, 2,147,483,647 ms, is about 2,147,483
     * seconds, near 24.8 days; fulfillDetails is marked REPEATED and is null on a new object.
     */
    public static final long serialVersionUID = 0L;
    /* 订单详情 */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$TradeOrder order;
    /* 倒计时 单位ms */
    @RpcFieldTag(id = 2)
    public int payCountDownMs;
    /* 发货信息 */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Play_Biz$FulfillDetail> fulfillDetails;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
