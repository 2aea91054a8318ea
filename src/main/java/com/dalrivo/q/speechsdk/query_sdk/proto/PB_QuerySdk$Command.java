package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

/**
 * One command of an NLU skill result: the api it calls, its parameters and its name. No caller
 * shows the tags; they are numbered in declaration order (api 1, param 2, commandName 3).
 */
@RpcKeep
public final class PB_QuerySdk$Command implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	public String api;
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	public Map<String, String> param;
	@RpcFieldTag(
		id = 3
	)
	public String commandName;
}
