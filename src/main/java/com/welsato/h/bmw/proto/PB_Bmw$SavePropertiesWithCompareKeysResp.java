/*
 * Reply to a compare-keys property save, carrying back a list of Model_Bmw$Property records and
 * the base response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SavePropertiesWithCompareKeysResp implements java.io.Serializable {

	/**
	 * Uses the same tag number and element type as the request's properties list, so both
	 * directions share one field layout.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1,
		tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED
	)
	public List<Model_Bmw$Property> properties;
	@com.google.gson.annotations.SerializedName("BaseResp")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseResp baseResp;
	public static final long serialVersionUID = 0L;

}
