/*
 * Response message holding one boolean, isTuitionUser, at tag 1 and the shared base response at
 * tag 255, each bound to its wire tag by RpcFieldTag.
 */
package com.welsato.h.tuition_selling.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Selling$IsTuitionUserResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public boolean isTuitionUser;
    /**
     * Gson maps this field to the JSON key "BaseResp" instead of its Java name "baseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Tuition_Selling$IsTuitionUserResp() {
    }
}
