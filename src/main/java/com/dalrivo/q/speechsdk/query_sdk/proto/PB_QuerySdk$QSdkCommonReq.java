/*
 * Collects the common parts of a query request: an auth key, product, client, session, query,
 * basic and mdd info, metadata, a custom string, and an Nlg payload. Each part has its own tag
 * from 1 to 10. Nested objects stay null when unset.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$QSdkCommonReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(id = 9)
    @SerializedName("basic_info")
    public PB_QuerySdk$BasicInfo basicInfo;
    @RpcFieldTag(id = 5)
    @SerializedName("client_info")
    public PB_QuerySdk$ClientInfo clientInfo;
    /**
     * A plain string under tag 6. The code shown does not parse it here.
     */
    @RpcFieldTag(id = 6)
    @SerializedName("custom_info")
    public String customInfo;
    @RpcFieldTag(id = 10)
    @SerializedName("mdd_info")
    public PB_QuerySdk$MddInfo mddInfo;
    @RpcFieldTag(id = 7)
    @SerializedName("meta_data")
    public PB_QuerySdk$MetaData metaData;
    /**
     * Reuses the NlgResult type as the Nlg part of the request, which is the same type that
     * NlpResult returns under nlg_result.
     */
    @RpcFieldTag(id = 8)
    @SerializedName("nlg_request")
    public PB_QuerySdk$NlgResult nlgRequest;
    @RpcFieldTag(id = 2)
    @SerializedName("product_info")
    public PB_QuerySdk$ProductInfo productInfo;
    @RpcFieldTag(id = 3)
    @SerializedName("query_info")
    public PB_QuerySdk$QueryInfo queryInfo;
    @RpcFieldTag(id = 4)
    @SerializedName("session_info")
    public PB_QuerySdk$SessionInfo sessionInfo;

    public PB_QuerySdk$QSdkCommonReq() {
    }
}
