/*
 * Response to saving a class; the common response header is its only field and so carries the
 * whole result.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Organization$SubmitOrgClassResp implements Serializable {

	/**
	 * Gson reads and writes it under the JSON key BaseResp.
	 */
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public static final long serialVersionUID = 0L;
}
