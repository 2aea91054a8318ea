/*
 * Request for the encyclopaedia category list, carrying the auth key, product and client info, and
 * a common base request.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$EncyclopaediaCategoryListReq implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("auth_key")
	public String authKey;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("product_info")
	public PB_QuerySdk$ProductInfo productInfo;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("client_info")
	public PB_QuerySdk$ClientInfo clientInfo;
	/**
	 * Tag 255 and the key BaseReq are the same in every request class here that carries a base
	 * request.
	 */
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
