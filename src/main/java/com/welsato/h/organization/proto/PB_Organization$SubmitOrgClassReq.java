/*
 * Request to save one class record, with a flag telling the server whether to create it or edit an
 * existing one; Java starts isCreate as false, so a request that never sets it asks for an edit.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_organization.proto.Model_Organization$OrgClass;

import java.io.Serializable;

/**
 * 保存/更新班级信息
 */
@RpcKeep
public final class PB_Organization$SubmitOrgClassReq implements Serializable {

	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * 班级信息
	 */
	@RpcFieldTag(
		id = 1
	)
	public Model_Organization$OrgClass classInfo;

	/**
	 * 是否为新建，true为新建，false为编辑
	 */
	@RpcFieldTag(
		id = 2
	)
	public boolean isCreate;

	public static final long serialVersionUID = 0L;
}
