package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The finger-read word query: the fields OcrQueryService sets. No caller shows the wire tags; they
 * are numbered in declaration order, the first six as in PB_QuerySdk$BralaRixSentenceReq.
 */
@RpcKeep
public final class PB_QuerySdk$BralaRixWordInfoReq implements Serializable {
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

    @SerializedName("call_type")
    @RpcFieldTag(id = 7)
    public int callType;
}
