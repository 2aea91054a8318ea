/*
 * Holds three strings, nlg_content, nlg_type and language, tagged 1 to 3. No field is checked or
 * defaulted, so any of them can be null.
 */
package com.dalrivo.q.speechsdk.model_ai_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class ModelAiComm$NlgInfoV2 implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("nlg_content")
	public String nlgContent;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("nlg_type")
	public String nlgType;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("language")
	public String language;
}
