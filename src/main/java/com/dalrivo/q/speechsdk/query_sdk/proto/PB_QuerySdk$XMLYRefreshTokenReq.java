/*
 * Request carrying a refresh_token at tag 6. It also has the shared auth_key, product_info,
 * client_info and BaseReq fields, plus the client device and user ids.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYRefreshTokenReq implements Serializable {
    public static final long serialVersionUID = 0;

    @SerializedName("auth_key")
    @RpcFieldTag(id = 1)
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(id = 2)
    public PB_QuerySdk$ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(id = 3)
    public PB_QuerySdk$ClientInfo clientInfo;

    /**
     * Tags 1 to 5 follow the same layout as XMLYOAuthURLReq, with refresh_token added at tag 6.
     */
    @SerializedName("client_device_id")
    @RpcFieldTag(id = 4)
    public String clientDeviceId;
    @SerializedName("client_user_id")
    @RpcFieldTag(id = 5)
    public String clientUserId;

    /**
     * Uses the same key as the refresh_token in XMLYOAuthResp and XMLYRefreshTokenResp.
     */
    @SerializedName("refresh_token")
    @RpcFieldTag(id = 6)
    public String refreshToken;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
