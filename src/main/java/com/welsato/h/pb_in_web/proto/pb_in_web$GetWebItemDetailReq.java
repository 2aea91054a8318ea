/*
 * Requests the detail of one web item by its long id, alongside the shared base header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$GetWebItemDetailReq implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * A primitive long, sent as 0 when not assigned.
     */
    @RpcFieldTag(id = 1)
    public long itemId;
}
