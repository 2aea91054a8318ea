/*
 * Request for presale information, named by a uuid string and sent with the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 预售信息获取
 */
@RpcKeep
public final class PB_Play_Biz$GetPreSaleInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* Uuid */
    @RpcFieldTag(id = 1)
    public String uuid;
    /**
     * Same envelope layout as the other requests here: tag 255 under the JSON key BaseReq.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
