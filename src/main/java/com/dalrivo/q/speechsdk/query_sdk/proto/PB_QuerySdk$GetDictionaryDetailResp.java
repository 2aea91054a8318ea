/*
 * Response to a dictionary detail lookup, split into three typed lists of Chinese, English and
 * pinyin details, with the common base response at tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$PinyinDetail;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$GetDictionaryDetailResp implements Serializable {

	public static final long serialVersionUID = 0L;
	/**
	 * Each kind of entry has its own tag and JSON key; the class sets no defaults, so any of the
	 * three lists may be null or empty and readers must handle both.
	 */
	@RpcFieldTag(
		id = 1,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("chinese_items")
	public List<Model_Ai_Dict$ChineseDetail> chineseItems;
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("english_items")
	public List<Model_Ai_Dict$EnglishDetail> englishItems;
	@RpcFieldTag(
		id = 3,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("pinyin_items")
	public List<Model_Ai_Dict$PinyinDetail> pinyinItems;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
