package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Asks for the upload authorization; only the common header is sent, under the Gson key "BaseReq".
 */
@RpcKeep
public final class PB_Auth$AuthReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
