/*
 * Returns a new access token, its lifetime, a refresh token and the client device id, with
 * BaseResp at tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYRefreshTokenResp implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    @SerializedName("access_token")
    public String accessToken;

    /**
     * Is a long here but an int in XMLYOAuthResp, though both use the expires_in key and tag 2.
     */
    @SerializedName("expires_in")
    @RpcFieldTag(id = 2)
    public long expiresIn;

    @SerializedName("refresh_token")
    @RpcFieldTag(id = 3)
    public String refreshToken;

    /**
     * Holds client_device_id at tag 4 here, the key that XMLYAuthInfo carries at tag 2.
     */
    @SerializedName("client_device_id")
    @RpcFieldTag(id = 4)
    public String clientDeviceId;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
