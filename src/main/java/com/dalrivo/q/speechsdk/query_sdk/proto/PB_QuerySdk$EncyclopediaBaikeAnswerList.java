/*
 * Wraps one repeated list of Baike answer resources so it can serve as a single value, as in the
 * Long-keyed map of GetEncyclopediaBaikeAnswerResp.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_encyclopaedia.proto.ModelEncyclopaedia$BaikeAnswerResource;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$EncyclopediaBaikeAnswerList implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("baike_answers")
	public List<ModelEncyclopaedia$BaikeAnswerResource> baikeAnswers;
}
