/*
 * Response giving presale info, an integer order status and the base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/*
 * 预售订单状态获取
 */
@RpcKeep
public final class PB_Play_Biz$GetPreSaleStatusResp implements Serializable {
    /**
     * orderStatus is a plain int whose values this class does not define; a new instance holds 0
     * there.
     */
    public static final long serialVersionUID = 0L;
    /* 预售信息 */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$PreSaleInfo preSaleInfo;
    /* 预售订单状态 */
    @RpcFieldTag(id = 2)
    public int orderStatus;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
