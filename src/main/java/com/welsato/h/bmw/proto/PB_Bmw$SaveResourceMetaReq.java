/*
 * Request to save one Model_Bmw$ResourceMeta along with a list of property id strings and the
 * shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveResourceMetaReq implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public Model_Bmw$ResourceMeta resourceMeta;
	/**
	 * Second field, tag 2, marked REPEATED; holds property ids as strings and is null by default.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 2,
		tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED
	)
	public List<String> usedPropertyIds;
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
