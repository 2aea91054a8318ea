/*
 * Request for the status of a presale order, keyed by a uuid string as in the presale info
 * request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 预售订单状态获取
 */
@RpcKeep
public final class PB_Play_Biz$GetPreSaleStatusReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* Uuid */
    @RpcFieldTag(id = 1)
    public String uuid;
    /**
     * Tag 255 carries the base request, named BaseReq in JSON.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
