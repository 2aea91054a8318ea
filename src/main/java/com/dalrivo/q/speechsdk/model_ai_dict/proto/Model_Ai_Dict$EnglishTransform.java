package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One inflected form of an English word (its word and grammar tag), the fields app.dict.mapper's English mapper reads. No caller shows the tags: they are numbered in declaration order.
 */
@RpcKeep
public final class Model_Ai_Dict$EnglishTransform implements Serializable {
	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public String word;

	@RpcFieldTag(id = 2)
	public String variant;
}
