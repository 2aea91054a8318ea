/*
 * Request that combines the same courseID field used by ListNPYUnitReq with a unitID; an id that
 * is never set stays 0.
 */
package com.welsato.h.npy.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_NPY$ListNPYUnitClassReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long courseID;
    @RpcFieldTag(id = 2)
    public long unitID;
    /**
     * The base request is serialized under the JSON key BaseReq.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
