/*
 * A name, type and value triple, all strings, carried as RPC tags 1 to 3 and under the JSON keys
 * of @SerializedName. DataQueryReq and DataQueryResp carry lists of these.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$Attribute implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("name")
	public String name;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("type")
	public String type;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("value")
	public String value;
}
