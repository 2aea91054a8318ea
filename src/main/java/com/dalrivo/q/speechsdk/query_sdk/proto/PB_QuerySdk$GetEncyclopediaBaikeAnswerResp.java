/*
 * Response holding Baike answer lists in a map keyed by Long, the category page info list, and the
 * common base response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class PB_QuerySdk$GetEncyclopediaBaikeAnswerResp implements Serializable {

	public static final long serialVersionUID = 0L;
	/**
	 * With no SerializedName, Gson uses the key queries, and by default it writes the Long map
	 * keys as JSON strings.
	 */
	@RpcFieldTag(
		id = 1
	)
	public Map<Long, PB_QuerySdk$EncyclopediaBaikeAnswerList> queries;
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("category_page_info")
	public List<PB_QuerySdk$CategoryPageInfo> categoryPageInfo;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
