/*
 * Paged request for business orders: limit and offset choose the page, while a SKU id, a list of
 * status codes and a new-version flag go along with it, plus the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/*
 * 业务订单列表
 */
@RpcKeep
public final class PB_Play_Biz$ListBizOrderReq implements Serializable {
    /**
     * With limit 20, successive pages would use offsets 0, 20 and 40 if offset counts skipped
     * items; statusList is a REPEATED list of boxed Integer values and is null on a new object,
     * and skuId starts at 0.
     */
    public static final long serialVersionUID = 0L;
    /* 条数 */
    @RpcFieldTag(id = 1)
    public int limit;
    /* 偏移量 */
    @RpcFieldTag(id = 2)
    public int offset;
    /* skuID */
    @RpcFieldTag(id = 3)
    public long skuId;
    /* 订单状态 */
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> statusList;
    /* 是否新版本 */
    @RpcFieldTag(id = 5)
    public boolean isNewVersion;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq; 
}
