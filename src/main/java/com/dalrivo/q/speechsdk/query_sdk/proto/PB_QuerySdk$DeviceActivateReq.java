package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The device activation request that QueryClient sends: the product id, the basic info (package,
 * keys, business type) and the client info (ids, versions). Its one caller shows no wire tags, so
 * the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_QuerySdk$DeviceActivateReq implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("product_id")
	public long productId;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("basic_info")
	public PB_QuerySdk$BasicInfo basicInfo;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("client_info")
	public PB_QuerySdk$ClientInfo clientInfo;
}
