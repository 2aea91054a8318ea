/*
 * Three strings for a code exchange. Unlike the other requests here, it has no auth_key,
 * product_info, client_info or BaseReq.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYOAuthReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String code;
    @RpcFieldTag(id = 2)
    public String state;
    @SerializedName("device_id")
    @RpcFieldTag(id = 3)
    public String deviceId;
}
