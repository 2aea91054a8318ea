/*
 * Response to the free-type query, giving an availability flag, a free-info object and the shared
 * base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/*
 * 免费类型获取
 */
@RpcKeep
public final class PB_Play_Biz$GetBizFreeResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /* 是否可用 */
    @RpcFieldTag(id = 1)
    public boolean available;
    /* 免费信息 */
    @RpcFieldTag(id = 2)
    public PB_Play_Biz$BizFreeInfo freeInfo;
    /**
     * Gson maps this field to the JSON key BaseResp; on a new instance available is false and
     * freeInfo is null.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
