/*
 * Request to save a batch of Model_Bmw$GlobalConfig entries together with the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveGlobalConfigReq implements java.io.Serializable {

	/**
	 * The REPEATED label marks this list as a multi-valued field; it starts as null, not as an
	 * empty list.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1,
		tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED
	)
	public List<Model_Bmw$GlobalConfig> configs;
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
