/*
 * Request that sends the client's device id and user id at tags 4 and 5, after the shared auth
 * key, product info and client info at tags 1 to 3, with the base request at tag 255. Unlike the
 * other requests here, it carries no nested auth object.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 获取用户token及id
 */
@RpcKeep

public final class PB_QuerySdk$XMLYVisitorLoginReq  implements Serializable {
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
     * 客户端设备ID
     */
    @RpcFieldTag(id = 4)
    @SerializedName("client_device_id")
    public String clientDeviceId;
    /**
     * 客户端用户ID
     */
    @RpcFieldTag(id = 5)
    @SerializedName("client_user_id")
    public String clientUserId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
