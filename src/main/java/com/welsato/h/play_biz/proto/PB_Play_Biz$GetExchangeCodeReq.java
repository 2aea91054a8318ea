/*
 * Request to look up one exchange code given as a string, sent with the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 兑换码查询
 */
@RpcKeep
public final class PB_Play_Biz$GetExchangeCodeReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* 兑换码 */
    @RpcFieldTag(id = 1)
    public String exchangeCode;
    /**
     * The envelope sits at tag 255 under the JSON key BaseReq, which leaves tag 1 for the code.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
