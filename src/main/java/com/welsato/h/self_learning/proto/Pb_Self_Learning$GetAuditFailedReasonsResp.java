/*
 * Response carrying audit-failure reason strings and the shared base response.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetAuditFailedReasonsResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Repeated list of reason texts; it is null rather than empty until assigned, so readers
	 * should check for null.
	 */
	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<String> failedReasons;

	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
