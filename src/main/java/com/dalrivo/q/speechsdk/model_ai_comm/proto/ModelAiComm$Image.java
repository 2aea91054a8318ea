/*
 * Describes an image by int width and height, a single uri string and a repeated list of URL
 * strings. The fields are tagged 1 to 4 and named in snake_case for Gson.
 */
package com.dalrivo.q.speechsdk.model_ai_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class ModelAiComm$Image implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("width")
	public int width;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("height")
	public int height;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("uri")
	public String uri;
	@RpcFieldTag(
		id = 4,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("url_list")
	public List<String> urlList;
}
