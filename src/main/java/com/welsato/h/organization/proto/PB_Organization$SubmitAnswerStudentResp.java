/*
 * Response to saving Q&A-service details; the common response header is its only field, so the
 * outcome is read from that header.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Organization$SubmitAnswerStudentResp implements Serializable {

	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public static final long serialVersionUID = 0L;
}
