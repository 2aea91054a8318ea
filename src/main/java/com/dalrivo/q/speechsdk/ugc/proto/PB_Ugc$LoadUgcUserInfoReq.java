/*
 * Asks for a user's UGC profile by numeric uid, along with the base request header that Gson names
 * "BaseReq".
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadUgcUserInfoReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Primitive long, so it reads as 0 when unset.
     */
    @RpcFieldTag(id = 1)
    public long uid;
}
