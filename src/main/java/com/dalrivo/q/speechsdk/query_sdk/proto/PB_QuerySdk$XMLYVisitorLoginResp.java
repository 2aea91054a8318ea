/*
 * Response returning an access token at tag 1 and its validity period at tag 2, alongside the base
 * response at tag 255. expiresIn is a primitive int, so a response that omits it reads as 0, not
 * null.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep

public final class PB_QuerySdk$XMLYVisitorLoginResp  implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * 授权 access token
     */
    @RpcFieldTag(id = 1)
    @SerializedName("access_token")
    public String accessToken;
    /**
     * access token 的有效时间
     */
    @RpcFieldTag(id = 2)
    @SerializedName("expires_in")
    public int expiresIn;
}
