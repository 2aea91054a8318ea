/*
 * Response to the tutoring-student query: the common header, the page of student records and the
 * overall total for paging.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_organization.proto.Model_Organization$OrgTutorStudent;

import java.io.Serializable;
import java.util.List;

/**
 * Tags, not declaration order, number the fields here: total is tag 1 and students is tag 2.
 */
@RpcKeep
public final class PB_Organization$QueryTutorStudentResp implements Serializable {

	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	/**
	 * 学员信息列表
	 */
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<Model_Organization$OrgTutorStudent> students;

	/**
	 * 课辅学生总数，用于分页
	 */
	@RpcFieldTag(
		id = 1
	)
	public int total;

	public static final long serialVersionUID = 0L;
}
