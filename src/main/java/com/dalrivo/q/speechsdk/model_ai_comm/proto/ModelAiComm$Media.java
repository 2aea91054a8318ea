/*
 * Bundles a media item's ModelAiComm$MediaKey (tag 1) with its ModelAiComm$MediaDetail (tag 2).
 * Either stays null when the payload leaves it out.
 */
package com.dalrivo.q.speechsdk.model_ai_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class ModelAiComm$Media implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("media_key")
	public ModelAiComm$MediaKey mediaKey;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("media_detail")
	public ModelAiComm$MediaDetail mediaDetail;
}
