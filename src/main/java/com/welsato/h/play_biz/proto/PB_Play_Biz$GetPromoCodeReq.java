/*
 * Request to fetch a promo code record by its string code, sent with the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 获取码获取
 */
@RpcKeep
public final class PB_Play_Biz$GetPromoCodeReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* 码 */
    @RpcFieldTag(id = 1)
    public String code;
    /**
     * The envelope sits at tag 255 under the JSON key BaseReq.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
