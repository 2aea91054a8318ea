/*
 * Request message listing resource meta keys as a repeated string field at tag 1, plus a single
 * mockVals string at tag 2 and the PB_Base$BaseReq header.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$DebugListResourceReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> resourceMetaKeys;
    /**
     * Held as one String; the type imposes no structure on its content.
     */
    @RpcFieldTag(
            id = 2
    )
    public String mockVals;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$DebugListResourceReq() {
    }
}
