/*
 * Reply to the relation update, carrying only the base response at tag 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$UpdateUserRelationResp
        implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Gson key BaseResp; with no other fields, any outcome must be read from here.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
