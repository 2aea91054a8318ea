package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A collocation of an English word with its explanations, the fields app.dict.mapper's English mapper reads. No caller shows the tags: they are numbered in declaration order.
 */
@RpcKeep
public final class Model_Ai_Dict$PhraseWithInterpret implements Serializable {
	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public String phrase;

	@RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
	@SerializedName("phrase_interprets")
	public List<Model_Ai_Dict$EnglishInterpret> phraseInterprets;
}
