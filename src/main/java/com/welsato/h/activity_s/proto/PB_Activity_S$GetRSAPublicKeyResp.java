/*
 * Response to the public key request: two strings, rand and pubKey, at tags 1 and 2, plus the
 * common base response at tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetRSAPublicKeyResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * With no SerializedName, Gson's default naming uses the Java names rand and pubKey as JSON
     * keys.
     */
    @RpcFieldTag(id = 1)
    public String rand;
    @RpcFieldTag(id = 2)
    public String pubKey;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
