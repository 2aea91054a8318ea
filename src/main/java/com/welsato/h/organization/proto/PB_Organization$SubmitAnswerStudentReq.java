/*
 * Request to save a Q&A-service record for one registration: the registration id, the service
 * details, and a flag that chooses between creating a new record and editing an existing one.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_organization.proto.Model_Organization$AnswerServiceInfo;

import java.io.Serializable;

/**
 * 保存/更新答疑学员信息
 */
@RpcKeep
public final class PB_Organization$SubmitAnswerStudentReq implements Serializable {

	/**
	 * Shared request header under tag 255 and JSON key BaseReq, kept apart from business tags 1 to
	 * 3.
	 */
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * 报名id
	 */
	@RpcFieldTag(
		id = 1
	)
	public long registerId;

	/**
	 * 答疑服务信息
	 */
	@RpcFieldTag(
		id = 2
	)
	public Model_Organization$AnswerServiceInfo info;

	/**
	 * 是否为新建，true为新建，false为编辑
	 */
	@RpcFieldTag(
		id = 3
	)
	public boolean isCreate;

	public static final long serialVersionUID = 0L;
}
