/*
 * Requests further items for a catalog, using a ScanReq object and a long catalog id along with
 * the shared base header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$GetMoreItemReq implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public PB_CommReq$ScanReq scanReq;
    /**
     * A long id under tag 2, which reads as 0 when unset because Java defaults primitive fields to
     * zero.
     */
    @RpcFieldTag(id = 2)
    public long catalogId;
}
