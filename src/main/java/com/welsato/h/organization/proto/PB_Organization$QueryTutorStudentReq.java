/*
 * Request for one page of tutoring-student records of an organization, which also carries a parent
 * name; offset and count select the page, so offset 20 with count 10 asks for the third page of
 * ten.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 获取课辅学员资料请求
 */
@RpcKeep
public final class PB_Organization$QueryTutorStudentReq implements Serializable {

	/**
	 * Shared request header, read and written by Gson under the JSON key BaseReq.
	 */
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * 查询偏移量，用于分页
	 */
	@RpcFieldTag(
		id = 1
	)
	public int offset;

	/**
	 * 返回条数，用于分页
	 */
	@RpcFieldTag(
		id = 2
	)
	public int count;

	/**
	 * 机构id
	 */
	@RpcFieldTag(
		id = 3
	)
	public long orgId;

	/**
	 * 家长名称
	 */
	@RpcFieldTag(
		id = 4
	)
	public String parentName;

	public static final long serialVersionUID = 0L;
}
