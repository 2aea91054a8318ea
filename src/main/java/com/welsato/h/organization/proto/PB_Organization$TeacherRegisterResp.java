/*
 * Response to teacher registration: besides the common header, it returns the organization record
 * under tag 1 and the resulting teacher record under tag 2.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_organization.proto.Model_Organization$OrgTeacher;
import com.welsato.h.model_organization.proto.Model_Organization$Organization;

import java.io.Serializable;

/**
 * Both records are object references, so a freshly built instance holds null in each until they
 * are filled.
 */
@RpcKeep
public final class PB_Organization$TeacherRegisterResp implements Serializable {

	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	/**
	 * 机构信息
	 */
	@RpcFieldTag(
		id = 1
	)
	public Model_Organization$Organization organization;

	/**
	 * 老师信息
	 */
	@RpcFieldTag(
		id = 2
	)
	public Model_Organization$OrgTeacher teacher;

	public static final long serialVersionUID = 0L;
}
