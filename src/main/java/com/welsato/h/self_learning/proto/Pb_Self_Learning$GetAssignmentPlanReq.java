/*
 * Request for an assignment plan, given by plan id and student user id, with the shared base
 * request; both ids default to 0 when not set.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetAssignmentPlanReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 作业单id
	 */
	@RpcFieldTag(id = 1)
	public long planId;

	/**
	 * 学生id
	 */
	@RpcFieldTag(id = 2)
	public long studentUserId;

	/**
	 * Gson writes this as "BaseReq".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
