/*
 * Holds only the shared base header, which goes under tag 255 and JSON key "BaseReq", so the
 * request sends no filters of its own.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$GetIndexPopularBooksReq implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
