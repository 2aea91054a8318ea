/*
 * Requests info for several videos at once: a repeated list of Long item ids, an int sourceType
 * and the base request.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$MGetVideoInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> itemIds;
    /**
     * A plain int. Read through VideoSourceType.findByValue, 0 and 1 map to constants and any
     * other number yields null.
     */
    @RpcFieldTag(id = 2)
    public int sourceType;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
