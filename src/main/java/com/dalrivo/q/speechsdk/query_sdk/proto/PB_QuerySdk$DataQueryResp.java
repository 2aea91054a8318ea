package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * The attributes a DataQueryReq asked for, with their values. No caller shows the tags: the
 * attributes are numbered 1 and BaseResp 255, as in the other query SDK responses.
 */
@RpcKeep
public final class PB_QuerySdk$DataQueryResp implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("attributes")
	public List<PB_QuerySdk$Attribute> attributes;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
