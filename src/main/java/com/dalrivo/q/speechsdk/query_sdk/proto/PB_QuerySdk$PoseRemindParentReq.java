/*
 * Builds a remind-parent request from an auth key, client and product info, and the common
 * BaseReq. It carries no pose data of its own.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$PoseRemindParentReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @SerializedName("auth_key")
    public String authKey;
    /**
     * Tag 255 with the JSON key BaseReq, the same as in PoseDetectionReq.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 2)
    @SerializedName("client_info")
    public PB_QuerySdk$ClientInfo clientInfo;
    @RpcFieldTag(id = 3)
    @SerializedName("product_info")
    public PB_QuerySdk$ProductInfo productInfo;

    public PB_QuerySdk$PoseRemindParentReq() {
    }
}
