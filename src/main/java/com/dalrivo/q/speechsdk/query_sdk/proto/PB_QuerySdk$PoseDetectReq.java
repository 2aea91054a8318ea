/*
 * Builds a pose-detect request. It holds an auth key, product and client info, query info,
 * metadata, session info and a repeated list of attributes, each under its own tag. Unlike
 * PoseDetectionReq, it carries no BaseReq.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$PoseDetectReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Declared first but tagged 6. Wire order follows the ids, not this order. The list has no
     * SerializedName, so its JSON key is attributes, and it stays null until set.
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$Attribute> attributes;
    @RpcFieldTag(id = 1)
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(id = 3)
    @SerializedName("client_info")
    public PB_QuerySdk$ClientInfo clientInfo;
    @RpcFieldTag(id = 5)
    @SerializedName("meta_data")
    public PB_QuerySdk$MetaData metaData;
    @RpcFieldTag(id = 2)
    @SerializedName("product_info")
    public PB_QuerySdk$ProductInfo productInfo;
    @RpcFieldTag(id = 4)
    @SerializedName("query_info")
    public PB_QuerySdk$QueryInfo queryInfo;
    /**
     * Session info uses tag 7, the highest tag in this message.
     */
    @RpcFieldTag(id = 7)
    @SerializedName("session_info")
    public PB_QuerySdk$SessionInfo sessionInfo;

    public PB_QuerySdk$PoseDetectReq() {
    }
}
