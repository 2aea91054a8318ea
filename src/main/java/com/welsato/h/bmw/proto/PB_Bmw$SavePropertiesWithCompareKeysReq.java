/*
 * Request to save several Model_Bmw$Property records at once, paired with the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SavePropertiesWithCompareKeysReq implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1,
		tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED
	)
	public List<Model_Bmw$Property> properties;
	/**
	 * SerializedName makes Gson use the JSON key BaseReq instead of the field name baseReq.
	 */
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
