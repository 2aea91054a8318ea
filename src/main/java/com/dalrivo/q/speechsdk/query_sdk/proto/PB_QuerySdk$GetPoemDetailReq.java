package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one poem's detail, with the keys of the poem list it was picked from
 * (ScanPoemPreviewsReq's first six fields) and the poem's id. No caller shows the tags: they
 * follow ScanPoemPreviewsReq for the shared fields and number the id next.
 */
@RpcKeep
public final class PB_QuerySdk$GetPoemDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("auth_key")
    public String authKey;

    @RpcFieldTag(id = 2)
    @SerializedName("product_info")
    public PB_QuerySdk$ProductInfo productInfo;

    @RpcFieldTag(id = 3)
    @SerializedName("client_info")
    public PB_QuerySdk$ClientInfo clientInfo;

    @RpcFieldTag(id = 4)
    @SerializedName("poem_type")
    public String poemType;

    @RpcFieldTag(id = 5)
    @SerializedName("poem_query_type")
    public String poemQueryType;

    @RpcFieldTag(id = 6)
    @SerializedName("query_key")
    public String queryKey;

    @RpcFieldTag(id = 7)
    @SerializedName("poem_id")
    public long poemId;
}
