package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The finger-read sentence query: the fields SentenceQueryService sets. No caller shows the wire
 * tags; they are numbered in declaration order.
 */
@RpcKeep
public final class PB_QuerySdk$BralaRixSentenceReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName("auth_key")
    @RpcFieldTag(id = 1)
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(id = 2)
    public PB_QuerySdk$ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(id = 3)
    public PB_QuerySdk$ClientInfo clientInfo;

    @SerializedName("image")
    @RpcFieldTag(id = 4)
    public PB_QuerySdk$Image image;

    @SerializedName("finger_point")
    @RpcFieldTag(id = 5)
    public PB_QuerySdk$IPoint fingerPoint;

    @SerializedName("extra_info")
    @RpcFieldTag(id = 6)
    public String extraInfo;
}
