/*
 * Reply to the relation transfer, holding one int result at tag 1 and the base response at tag
 * 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$TransferUserRelationResp
        implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * An int, unlike the boolean result in the unlink reply; it reads 0 when unset.
     */
    @RpcFieldTag(id = 1)
    public int result;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
