package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * The answer to GetQueryConfigReq: the query config that QSpeechClient stores. No caller shows its
 * tags: the config is numbered 1 and BaseResp 255, as in the other query SDK responses.
 */
@RpcKeep
public final class PB_QuerySdk$GetQueryConfigResp implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("query_config")
	public PB_QuerySdk$QueryConfig queryConfig;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
