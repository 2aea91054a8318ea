/*
 * Groups the three strings a caller sends as credentials. Gson reads and writes them under
 * snake_case keys, and the RPC layer under tags 1 to 3.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYAuthInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Uses the same access_token key and tag 1 as the token in XMLYOAuthResp and
     * XMLYRefreshTokenResp.
     */
    @SerializedName("access_token")
    @RpcFieldTag(id = 1)
    public String accessToken;

    @SerializedName("client_device_id")
    @RpcFieldTag(id = 2)
    public String clientDeviceId;

    @SerializedName("client_user_id")
    @RpcFieldTag(id = 3)
    public String clientUserId;
}
