/*
 * Response to device activation: an auth key string and a shared base result, each bound to a
 * fixed RPC tag and a snake_case JSON key.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$DeviceActivateResp implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("auth_key")
	public String authKey;
	@RpcFieldTag(
		id = 199
	)
	@SerializedName("base_result")
	public PB_QuerySdk$BaseResult baseResult;
}
