/*
 * Groups dictionary entries of several kinds into one item: five repeated lists of detail or
 * preview objects plus an integer dictionary type. Each list has its own RPC tag id, so the kinds
 * stay apart on the wire.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPhraseDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$PinyinDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$PinyinPreview;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$DictItem implements Serializable {

	public static final long serialVersionUID = 0L;
	/**
	 * This list and the next three have no SerializedName, so Gson uses the Java field name as the
	 * JSON key; renaming any of them changes the JSON.
	 */
	@RpcFieldTag(
		id = 1,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<Model_Ai_Dict$ChineseDetail> chinese;
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<Model_Ai_Dict$EnglishDetail> english;
	@RpcFieldTag(
		id = 3,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<Model_Ai_Dict$PinyinPreview> pinyin;
	@RpcFieldTag(
		id = 4,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<Model_Ai_Dict$EnglishPhraseDetail> phrase;
	@RpcFieldTag(
		id = 5,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("pinyin_character")
	public List<Model_Ai_Dict$PinyinDetail> pinyinCharacter;
	@RpcFieldTag(
		id = 20
	)
	@SerializedName("dict_type")
	public int dictType;
}
