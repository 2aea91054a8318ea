package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Asks the query service for named data attributes (the wake-up word, AILabWakeUpManager). No
 * caller shows the tags: auth key, product info, client info and session info take 1-4 as in the
 * other query SDK requests, the attributes 5, BaseReq 255.
 */
@RpcKeep
public final class PB_QuerySdk$DataQueryReq implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("auth_key")
	public String authKey;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("product_info")
	public PB_QuerySdk$ProductInfo productInfo;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("client_info")
	public PB_QuerySdk$ClientInfo clientInfo;
	@RpcFieldTag(
		id = 4
	)
	@SerializedName("session_info")
	public PB_QuerySdk$SessionInfo sessionInfo;
	@RpcFieldTag(
		id = 5,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("attributes")
	public List<PB_QuerySdk$Attribute> attributes;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
