/*
 * Returns the base response header ("BaseResp" in JSON) and the user type as a bare int.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadUgcUserTypeResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Plain int with no enum in this package to decode it, and it reads as 0 when unset.
     */
    @RpcFieldTag(id = 1)
    public int userType;
}
