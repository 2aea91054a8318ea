/*
 * Result of a full-link query: an NLP result, a custom result string, session info, query config,
 * and the shared base result at tag 199.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$FullLinkQueryResp implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("nlp_result")
	public PB_QuerySdk$NlpResult nlpResult;
	/**
	 * Tags run 1, 3, 4, 5 and 199; they identify fields on the wire, so renumbering one breaks
	 * agreement with the other side.
	 */
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("custom_result")
	public String customResult;
	@RpcFieldTag(
		id = 4
	)
	@SerializedName("session_info")
	public PB_QuerySdk$SessionInfo sessionInfo;
	@RpcFieldTag(
		id = 5
	)
	@SerializedName("query_config")
	public PB_QuerySdk$QueryConfig queryConfig;
	@RpcFieldTag(
		id = 199
	)
	@SerializedName("base_result")
	public PB_QuerySdk$BaseResult baseResult;
}
