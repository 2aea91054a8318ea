/*
 * Reply to a resource-editors save; only the base response is carried, under tag 255 and JSON key
 * BaseResp.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveResourceEditorsResp implements java.io.Serializable {

	@com.google.gson.annotations.SerializedName("BaseResp")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseResp baseResp;
	public static final long serialVersionUID = 0L;

}
