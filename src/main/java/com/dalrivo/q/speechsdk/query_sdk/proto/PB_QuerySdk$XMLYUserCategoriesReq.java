/*
 * Request with the same first four fields and tags as the other requests here, plus a birthday
 * string at tag 5 and the base request at tag 255. Neither auth nor birthday has a SerializedName,
 * so Gson uses those field names as the JSON keys.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep

public final class PB_QuerySdk$XMLYUserCategoriesReq  implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * query 鉴权
     */
    @RpcFieldTag(id = 1)
    @SerializedName("auth_key")
    public String authKey;
    /**
     * 产品信息
     */
    @RpcFieldTag(id = 2)
    @SerializedName("product_info")
    public PB_QuerySdk$ProductInfo productInfo;


    /**
     * 智能设备信息
     */
    @RpcFieldTag(id = 3)
    @SerializedName("client_info")
    public PB_QuerySdk$ClientInfo clientInfo;

    /**
     * 访客登录需要的信息
     */
    @RpcFieldTag(id = 4)
    public PB_QuerySdk$XMLYAuthInfo auth;
    /**
     * 生日
     */
    @RpcFieldTag(id = 5)
    public String birthday;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
