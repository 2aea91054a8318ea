package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A text with the word ranges to highlight in it (the poem list title); the fields and tags of
 * ModelAiComm$HighlightTexts, with this package's WordPosition that PoemHighlighter reads.
 */
@RpcKeep
public final class Model_Ai$HighlightTexts implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("text")
	public String text;
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("words")
	public List<Model_Ai$WordPosition> words;
}
