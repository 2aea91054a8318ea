/*
 * Request to save one Model_Bmw$ShareIdTemplateInfo together with the shared base request under
 * tag 255.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveShareIdTemplateReq implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public Model_Bmw$ShareIdTemplateInfo shareIdTemplateInfo;
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
