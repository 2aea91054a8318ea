/*
 * Request for one order, named either by a numeric id in tag 1 or by a string code in tag 2, sent
 * with the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 获取订单信息
 */
@RpcKeep
public final class PB_Play_Biz$GetOrderReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* 订单ID */
    @RpcFieldTag(id = 1)
    public long orderId;
    /**
     * String order code; the class holds it beside orderId without checking which of the two is
     * set.
     */
    @RpcFieldTag(id = 2)
    public String orderCode;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq; 
}
