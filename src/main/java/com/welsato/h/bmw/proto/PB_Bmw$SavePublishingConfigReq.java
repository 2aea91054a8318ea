/*
 * Request to save a publishing config keyed by ticketId, with five boolean flags whose names mark
 * checks to skip, and the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SavePublishingConfigReq implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public String ticketId;
	/**
	 * Java boolean fields default to false, so any flag a caller leaves unset is sent as false.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 2
	)
	public boolean skipValidateTime;
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 3
	)
	public boolean skipCrowdSelect;
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 4
	)
	public boolean skipPortrait;
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 5
	)
	public boolean skipFrequency;
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 6
	)
	public boolean skipBoolExp;
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
