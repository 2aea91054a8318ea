/*
 * Request for a page of Guoxue books, carrying the auth key, product and client info, pagination
 * parameters, a user id string and the common base request.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$GetGuoxueBooksReq implements Serializable {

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
	 * Pagination parameters go out with this request; the response sends back a PaginationResp at
	 * tag 1 alongside the book data.
	 */
	@RpcFieldTag(
		id = 4
	)
	@SerializedName("pagination_req")
	public PB_QuerySdk$PaginationReq paginationReq;
	@RpcFieldTag(
		id = 5
	)
	@SerializedName("user_id")
	public String userId;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
