/*
 * Response with a flat list of frequent queries, session info and the common base response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$GetFrequentlyQueriesResp implements Serializable {

	public static final long serialVersionUID = 0L;
	/**
	 * Each element holds only query text; the V2 response groups queries by category name instead,
	 * so switching versions changes the JSON shape.
	 */
	@RpcFieldTag(
		id = 1,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("frequently_queries")
	public List<PB_QuerySdk$FrequentlyQuery> frequentlyQueries;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("session_info")
	public PB_QuerySdk$SessionInfo sessionInfo;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
