/*
 * Pairs a text string (tag 1) with a repeated list of word positions (tag 2).
 */
package com.dalrivo.q.speechsdk.model_ai_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class ModelAiComm$HighlightTexts implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("text")
	public String text;
	/**
	 * Each entry is a ModelAiComm$WordPosition holding start_pos and end_pos.
	 */
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("words")
	public List<ModelAiComm$WordPosition> words;
}
