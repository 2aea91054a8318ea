/*
 * Request for Baike answers, carrying the auth key, product and client info, a repeated list of
 * category page info entries, and the common base request.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$GetEncyclopediaBaikeAnswerReq implements Serializable {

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
	 * Repeated, so one request can carry several CategoryPageInfo entries; the response has a list
	 * of the same type under tag 2 and the same JSON key.
	 */
	@RpcFieldTag(
		id = 4,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("category_page_info")
	public List<PB_QuerySdk$CategoryPageInfo> categoryPageInfo;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
