/*
 * Paged request for exchange orders, with limit and offset plus three REPEATED filters (exchange
 * codes, order ids and status codes) and the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/*
 * 兑换码兑换订单列表
 */
@RpcKeep
public final class PB_Play_Biz$ListExchangeOrderReq implements Serializable {
    /**
     * The lists use boxed String, Long and Integer elements because a Java List cannot hold
     * primitives; each list is null on a new instance, and the class does not say how the three
     * filters combine.
     */
    public static final long serialVersionUID = 0L;
    /* 条数 */
    @RpcFieldTag(id = 1)
    public int limit;
    /* 偏移量 */
    @RpcFieldTag(id = 2)
    public int offset;
    /* 兑换码 */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> exchangeCodes;
    /* 兑换订单Id */
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> exchangeOrderIds;
    /* 兑换订单状态 */
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> status;
    /**
     * The envelope takes tag 255, after the body tags 1 to 5.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq; 
}
