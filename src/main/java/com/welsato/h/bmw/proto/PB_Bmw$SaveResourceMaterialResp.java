/*
 * Reply to a resource-material save, returning a list of string ids and the base response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveResourceMaterialResp implements java.io.Serializable {

	/**
	 * Repeated string field under tag 1, null until assigned.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1,
		tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED
	)
	public List<String> ids;
	@com.google.gson.annotations.SerializedName("BaseResp")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseResp baseResp;
	public static final long serialVersionUID = 0L;

}
