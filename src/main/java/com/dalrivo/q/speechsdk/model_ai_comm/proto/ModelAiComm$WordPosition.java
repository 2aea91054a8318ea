/*
 * Marks a range by two ints, start_pos and end_pos, tagged 1 and 2. Both are primitives that stay
 * 0 when the payload leaves them out.
 */
package com.dalrivo.q.speechsdk.model_ai_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class ModelAiComm$WordPosition implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("start_pos")
	public int startPos;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("end_pos")
	public int endPos;
}
