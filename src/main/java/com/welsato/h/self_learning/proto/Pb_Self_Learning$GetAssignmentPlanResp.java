/*
 * Response returning the planned assignment tasks as a repeated list of tuition-room task
 * messages, plus the shared base response.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetAssignmentPlanResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 计划作业列表
	 */
	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<Pb_Self_Learning$TuitionRoomAssignmentTask> taskResults;

	/**
	 * Tag 255 keeps the base response apart from the business tags, which start at 1.
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
