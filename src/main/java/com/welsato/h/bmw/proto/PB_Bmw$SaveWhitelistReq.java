/*
 * Request to save a whitelist: a string id and name, a repeated list of id strings and an int
 * whitelistType, plus the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveWhitelistReq implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public String id;
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 2
	)
	public String name;
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 3,
		tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED
	)
	public List<String> idList;
	/**
	 * An int that defaults to 0 when a caller leaves it unset.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 4
	)
	public int whitelistType;
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
