/*
 * Response to the exchange code lookup, returning a short code record and the base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/*
 * 兑换码查询
 */
@RpcKeep
public final class PB_Play_Biz$GetExchangeCodeResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Summary record for the queried code; it is null on a new instance until filled.
     */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$ExchangeCodeBrief codeBrief;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
