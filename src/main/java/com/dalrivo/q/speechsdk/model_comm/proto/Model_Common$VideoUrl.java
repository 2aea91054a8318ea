/*
 * Pairs one video URL string (tag 1) with an int expires value (tag 2), as held in
 * Model_Common$Video's url_list. expires stays 0 when absent.
 */
package com.dalrivo.q.speechsdk.model_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Common$VideoUrl implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("url")
	public String url;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("expires")
	public int expires;
}
