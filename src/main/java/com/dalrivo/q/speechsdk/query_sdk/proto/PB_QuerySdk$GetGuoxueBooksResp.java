/*
 * Response with pagination state, a repeated list of books and the common base response, answering
 * one GetGuoxueBooksReq page.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$GetGuoxueBooksResp implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("pagination_resp")
	public PB_QuerySdk$PaginationResp paginationResp;
	/**
	 * Holds the books for this response; like every list field here it is null until set, so
	 * readers should check it before iterating.
	 */
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("book_data")
	public List<PB_QuerySdk$Book> bookData;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
