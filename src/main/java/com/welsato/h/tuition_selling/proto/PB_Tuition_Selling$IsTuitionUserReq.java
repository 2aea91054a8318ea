/*
 * Request message holding a long dUid at tag 1 and the shared base request at tag 255, each bound
 * to its wire tag by RpcFieldTag.
 */
package com.welsato.h.tuition_selling.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Selling$IsTuitionUserReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public long dUid;
    /**
     * Tag 255 holds the shared base block, which Gson reads and writes under the JSON key "Base"
     * rather than the field name.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("Base")
    public PB_Base$BaseReq base;

    public PB_Tuition_Selling$IsTuitionUserReq() {
    }
}
