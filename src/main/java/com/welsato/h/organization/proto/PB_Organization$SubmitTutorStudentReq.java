/*
 * Request to save tutoring-service details for one registration: the registration id, the service
 * details, a list of linked classes and the create-or-edit flag.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_organization.proto.Model_Organization$OrgClass;
import com.welsato.h.model_organization.proto.Model_Organization$TutorServiceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 保存/更新课辅信息
 */
@RpcKeep
public final class PB_Organization$SubmitTutorStudentReq implements Serializable {

	/**
	 * Header under tag 255 and the JSON key BaseReq; the business fields use tags 1 to 4, and
	 * classes (tag 3) is marked repeated so it travels as a list.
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
	 * 上传的具体服务信息
	 */
	@RpcFieldTag(
		id = 2
	)
	public Model_Organization$TutorServiceInfo info;

	/**
	 * 对应的班级信息
	 */
	@RpcFieldTag(
		id = 3,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<Model_Organization$OrgClass> classes;

	/**
	 * 是否为新建，true为新建，false为编辑
	 */
	@RpcFieldTag(
		id = 4
	)
	public boolean isCreate;

	public static final long serialVersionUID = 0L;
}
