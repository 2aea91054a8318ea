/*
 * Reply carrying one string, sts2, at tag 3 beside the base response at tag 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$VideoGetAuthResp
        implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Tag 3 with no tags 1 or 2 in this class; tag numbers need not be contiguous.
     */
    @RpcFieldTag(id = 3)
    public String sts2;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
