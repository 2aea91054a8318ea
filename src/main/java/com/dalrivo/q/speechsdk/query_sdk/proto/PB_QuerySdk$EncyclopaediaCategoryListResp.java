/*
 * Response holding the list of encyclopaedia categories plus the common base response under tag
 * 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_encyclopaedia.proto.ModelEncyclopaedia$CategoryInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$EncyclopaediaCategoryListResp implements Serializable {

	public static final long serialVersionUID = 0L;
	/**
	 * With no SerializedName, Gson reads and writes this list under the key categories; the RPC
	 * side uses tag 1 and marks it repeated.
	 */
	@RpcFieldTag(
		id = 1,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<ModelEncyclopaedia$CategoryInfo> categories;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
