/*
 * Request to save one Model_Bmw$ResourceMetaTemplate, stored in the field template under tag 1,
 * plus the base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveResourceMetaTemplateReq implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public Model_Bmw$ResourceMetaTemplate template;
	/**
	 * Gson uses the key BaseReq for this field.
	 */
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
