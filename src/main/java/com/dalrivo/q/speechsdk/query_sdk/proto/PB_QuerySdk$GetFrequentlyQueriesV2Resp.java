/*
 * Response with frequent queries grouped into named categories, plus session info and the common
 * base response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$GetFrequentlyQueriesV2Resp implements Serializable {

	public static final long serialVersionUID = 0L;
	/**
	 * Gson reads and writes this list only under exactly the key written in SerializedName;
	 * renaming the Java field leaves the JSON key unchanged.
	 */
	@RpcFieldTag(
		id = 1,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("frequently_query_cateries")
	public List<PB_QuerySdk$FrequentlyQueryCategory> frequentlyQueryCateries;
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
