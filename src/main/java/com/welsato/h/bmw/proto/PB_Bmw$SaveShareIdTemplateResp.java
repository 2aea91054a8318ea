/*
 * Reply to a share-id template save, returning the string templateId in tag 1 and the base
 * response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveShareIdTemplateResp implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public String templateId;
	@com.google.gson.annotations.SerializedName("BaseResp")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseResp baseResp;
	public static final long serialVersionUID = 0L;

}
