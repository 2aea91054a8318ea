/*
 * Reply to a reward-meta save; the returned identifier is in metaId rather than in a field named
 * id.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveRewardMetaResp implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public String metaId;
	@com.google.gson.annotations.SerializedName("BaseResp")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseResp baseResp;
	public static final long serialVersionUID = 0L;

}
