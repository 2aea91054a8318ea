/*
 * Returns an access token, its lifetime and a refresh token, with the common BaseResp at tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYOAuthResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("access_token")
    public String accessToken;
    /**
     * Is an int here, while XMLYRefreshTokenResp holds expires_in as a long. Copying that long
     * into this field needs a narrowing cast.
     */
    @SerializedName("expires_in")
    @RpcFieldTag(id = 2)
    public int expiresIn;

    @SerializedName("refresh_token")
    @RpcFieldTag(id = 3)
    public String refreshToken;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
