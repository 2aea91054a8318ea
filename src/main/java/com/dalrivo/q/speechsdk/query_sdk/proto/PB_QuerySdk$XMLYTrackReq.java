/*
 * Paged request for an album's tracks. It has the shared auth_key, product_info, client_info and
 * BaseReq, the auth credentials at tag 4, then album_id, page_no and page_size.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYTrackReq implements Serializable {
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
     * Is the same XMLYAuthInfo at tag 4 as in XMLYCategoriesReq and XMLYTrackPlayInfoReq.
     */
    @RpcFieldTag(id = 4)
    public PB_QuerySdk$XMLYAuthInfo auth;
    @SerializedName("album_id")
    @RpcFieldTag(id = 5)
    public long albumId;

    /**
     * page_no and page_size are ints that default to 0 when not set, and Gson still writes them
     * out as 0.
     */
    @SerializedName("page_no")
    @RpcFieldTag(id = 6)
    public int pageNo;
    @SerializedName("page_size")
    @RpcFieldTag(id = 7)
    public int pageSize;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
