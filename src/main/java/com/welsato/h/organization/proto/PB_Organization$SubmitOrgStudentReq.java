/*
 * Request to save a student record: the student data under tag 1 and the create-or-edit flag under
 * tag 2, which stays false, meaning edit, when left unset.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_organization.proto.Model_Organization$OrgStudent;

import java.io.Serializable;

/**
 * 编辑/更新学员
 */
@RpcKeep
public final class PB_Organization$SubmitOrgStudentReq implements Serializable {

	/**
	 * Shared header, JSON key BaseReq.
	 */
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * 学员信息
	 */
	@RpcFieldTag(
		id = 1
	)
	public Model_Organization$OrgStudent student;

	/**
	 * 是否为新建，true为新建，false为编辑
	 */
	@RpcFieldTag(
		id = 2
	)
	public boolean isCreate;

	public static final long serialVersionUID = 0L;
}
