/*
 * Request to save an operator record, paired with the create-or-edit flag; because Java
 * initializes booleans to false, a request that leaves isCreate unset asks for an edit.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_organization.proto.Model_Organization$OrgOperator;

import java.io.Serializable;

/**
 * 保存/更新运营资料
 */
@RpcKeep
public final class PB_Organization$SubmitOrgOperatorReq implements Serializable {

	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * 运营信息
	 */
	@RpcFieldTag(
		id = 1
	)
	public Model_Organization$OrgOperator operator;

	/**
	 * 是否为新建，true为新建，false为编辑
	 */
	@RpcFieldTag(
		id = 2
	)
	public boolean isCreate;

	public static final long serialVersionUID = 0L;
}
