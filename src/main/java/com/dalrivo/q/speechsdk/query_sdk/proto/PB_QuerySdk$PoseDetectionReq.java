package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Builds a pose-detection request. It holds an auth key, client and product info, a repeated list
 * of images and a frequency, along with a common BaseReq under tag 255.
 */
@RpcKeep
public final class PB_QuerySdk$PoseDetectionReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @SerializedName("auth_key")
    public String authKey;
    /**
     * The JSON key is the capitalised BaseReq, unlike the snake_case keys used elsewhere.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 2)
    @SerializedName("client_info")
    public PB_QuerySdk$ClientInfo clientInfo;
    /**
     * A plain int with no SerializedName, so its JSON key is frequency. It defaults to 0.
     */
    @RpcFieldTag(id = 11)
    public int frequency;
    /**
     * Repeated field that stays null until assigned, not an empty list.
     */
    @RpcFieldTag(id = 10, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$Image> images;
    @RpcFieldTag(id = 3)
    @SerializedName("product_info")
    public PB_QuerySdk$ProductInfo productInfo;

    public PB_QuerySdk$PoseDetectionReq() {
    }
}
