/*
 * Holds the reply to a crowd-pack save as plain public fields, each bound by annotation to a
 * numeric wire tag.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveCrowdPackResp implements java.io.Serializable {

	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public String id;
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 2
	)
	public int version;
	@com.google.gson.annotations.SerializedName("BaseResp")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseResp baseResp;
	/**
	 * Java serialization compares this fixed value when reading a stream back, so it must stay 0
	 * to keep old streams readable.
	 */
	public static final long serialVersionUID = 0L;

}
