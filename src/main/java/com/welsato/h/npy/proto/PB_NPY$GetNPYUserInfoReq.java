/*
 * Request with no fields of its own: it holds only the shared base request, tagged 255, which Gson
 * serializes under the key BaseReq.
 */
package com.welsato.h.npy.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_NPY$GetNPYUserInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
