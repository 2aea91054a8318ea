/*
 * Request body for categories. Like the other requests here, it has auth_key, product_info and
 * client_info at tags 1 to 3 and BaseReq at tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYCategoriesReq implements Serializable {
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
    @RpcFieldTag(id = 4)
    public PB_QuerySdk$XMLYAuthInfo auth;
    /**
     * Is a primitive, so an unset value goes out as 0 rather than being absent.
     */
    @SerializedName("age_group_id")
    @RpcFieldTag(id = 5)
    public long ageGroupId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
