/*
 * Request holder with an int gradeId at tag 1 and an int board at tag 102, beside the shared base
 * request at tag 255; as primitives both read 0 when unset.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$InStartupReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 102)
    public int board;
    @RpcFieldTag(id = 1)
    public int gradeId;

    public static final long serialVersionUID = 0;
}
