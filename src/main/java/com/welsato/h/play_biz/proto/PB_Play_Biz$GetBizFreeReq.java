/*
 * Request that asks whether a business type is free, sending an integer type code, a delivery
 * address object and the shared base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 免费类型获取
 */
@RpcKeep
public final class PB_Play_Biz$GetBizFreeReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* 业务类型 */
    @RpcFieldTag(id = 1)
    public int bizType;
    /* 收货地址 */
    @RpcFieldTag(id = 2)
    public PB_Play_Biz$DeliveryAddress  deliveryAddress;
    /**
     * The base request takes tag 255, apart from the body tags that start at 1, and Gson reads and
     * writes it under the JSON key BaseReq rather than the field name.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
