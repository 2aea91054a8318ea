/*
 * Request for a book SKU list, built from the auth key, client and product info, a grade and the
 * common base request.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$GetBookSKUListReq implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("auth_key")
	public String authKey;
	/**
	 * Unlike the encyclopaedia and frequent-query requests, client info takes tag 2 and product
	 * info tag 3 here, so tags cannot be copied between these classes.
	 */
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("client_info")
	public PB_QuerySdk$ClientInfo clientInfo;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("product_info")
	public PB_QuerySdk$ProductInfo productInfo;
	@RpcFieldTag(
		id = 11
	)
	public int grade;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
