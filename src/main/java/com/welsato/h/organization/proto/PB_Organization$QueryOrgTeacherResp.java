/*
 * Response to a teacher query: the common response header, one page of teacher records (tag 2,
 * repeated) and the total count used for paging.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_organization.proto.Model_Organization$OrgTeacher;

import java.io.Serializable;
import java.util.List;

/**
 * 查询机构老师返回
 */
@RpcKeep
public final class PB_Organization$QueryOrgTeacherResp implements Serializable {

	/**
	 * Tag 255 keeps the shared header clear of the business tags, and Gson maps it to the JSON key
	 * BaseResp.
	 */
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	/**
	 * 老师列表
	 */
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<Model_Organization$OrgTeacher> teachers;

	/**
	 * 老师总数(用于分页)
	 */
	@RpcFieldTag(
		id = 1
	)
	public int total;

	public static final long serialVersionUID = 0L;
}
