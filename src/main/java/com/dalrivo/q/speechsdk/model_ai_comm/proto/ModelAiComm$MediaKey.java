/*
 * Holds three string keys, vid, gid and gid_platform, tagged 1 to 3 and mapped by Gson under those
 * snake_case names.
 */
package com.dalrivo.q.speechsdk.model_ai_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class ModelAiComm$MediaKey implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("vid")
	public String vid;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("gid")
	public String gid;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("gid_platform")
	public String gidPlatform;
}
