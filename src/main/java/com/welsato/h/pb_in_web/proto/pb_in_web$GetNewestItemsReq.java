/*
 * Requests the newest items for a grade, with scan parameters, alongside the shared base header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$GetNewestItemsReq implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public int grade;
    /**
     * scanReq takes tag 2 here, but tag 1 in GetMoreItemReq and tag 4 in GetRelatedItemsReq and
     * ScanPopularBooksReq.
     */
    @RpcFieldTag(id = 2)
    public PB_CommReq$ScanReq scanReq;
}
